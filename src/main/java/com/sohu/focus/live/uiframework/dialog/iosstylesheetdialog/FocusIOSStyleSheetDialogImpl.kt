/*
 * Builds a bottom-anchored action-sheet dialog: one button per item, separated by 1dp gray lines,
 * above a separate cancel button. onCreateView inflates the layout, rounds the corners and renders
 * the stored item list through addSheetItems. onActivityCreated then sizes and positions the
 * window. Cancel and dismiss events go to dialogListener, and choosing an item dismisses the
 * dialog before running that item's own click listener.
 */
package com.sohu.focus.live.uiframework.dialog.iosstylesheetdialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.setPadding
import androidx.fragment.app.DialogFragment
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.kernel.utils.ScreenUtil
import com.sohu.focus.live.uiframework.R
import com.sohu.focus.live.uiframework.dialog.DialogClickListener

class FocusIOSStyleSheetDialogImpl : DialogFragment() {
    private lateinit var llItems: LinearLayout
    private lateinit var btnCancel: Button

    var dialogListener: DialogClickListener? = null
    /**
     * Holds the list that was last rendered, so onCreateView can rebuild the rows whenever the
     * view is inflated again.
     */
    private var sheetItems = ArrayList<FocusIOSStyleSheetDialog.RentHouseVO>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment object across configuration changes, so dialogListener and
        // sheetItems survive even though neither is saved in the Bundle.
        retainInstance = true
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog200)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_ios_style_sheet, container, false).also {
            llItems = it.findViewById(R.id.llItems)!!
            btnCancel = it.findViewById(R.id.btnCancel)!!

            CornerUtils.setCorner(llItems, CornerType.ALL, 16.0f)
            CornerUtils.setCorner(btnCancel, CornerType.ALL, 16.0f)

            btnCancel.setOnClickListener {
                dismiss()
            }
            // Re-adds rows from the stored list on every inflation, for example after a rotation
            // while the instance is retained.
            addSheetItems(sheetItems)
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val dialog = requireDialog()
        val window = dialog.window
        dialog.setCanceledOnTouchOutside(true)
        // requestFeature has to run before the dialog's content is set, and
        // super.onActivityCreated sets that content, so this call comes first.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        // In landscape the sheet takes half the screen width, so a 1920px-wide screen gives 960px.
        // In portrait it spans the full width.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.width = (ScreenUtil.getScreenWidth(requireContext()) * .5).toInt()
        } else {
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = params
    }

    /**
     * Runs on a back press or an outside touch; onDismiss also follows, so the listener can
     * receive both calls.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogListener?.onDialogCancel(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.onDialogDismiss(this)
    }

    /**
     * Appends views to llItems without clearing its existing children, and it needs llItems to be
     * initialised, which only happens once the view has been created.
     */
    fun addSheetItems(sheetItems: ArrayList<FocusIOSStyleSheetDialog.RentHouseVO>){
        this.sheetItems = sheetItems
        // Puts a separator before every item except the first, so 3 items give button, line,
        // button, line, button.
        var showSplit = false
        sheetItems.forEach {
            if (showSplit){
                View(context).apply {
                    setBackgroundColor(Color.parseColor("#999999"))
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(context, 1f))
                }.also {
                    llItems.addView(it)
                }
            }
            Button(context).also { button ->
                button.text = it.title
                button.textSize = it.style.size
                button.setTextColor(it.style.color)
                // Removes the default press elevation animation, leaving the flat background.
                button.stateListAnimator = null
                button.setBackgroundColor(Color.parseColor("#DDFFFFFF"))
                button.setPadding(ScreenUtil.dpToPx(context, 10f))
                button.gravity = Gravity.CENTER
                button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Dismisses the dialog first, then passes the clicked view to the item's own
                // listener, if it has one.
                button.setOnClickListener { v ->
                    dismiss()
                    it.clickListener?.onClick(v)
                }
            }.also {
                llItems.addView(it)
            }
            showSplit = true
        }
    }

}
