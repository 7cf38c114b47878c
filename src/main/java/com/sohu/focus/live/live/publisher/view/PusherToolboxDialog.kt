/*
 * Shows the pusher's toolbox as a sheet that sits on the right in landscape and at the bottom in
 * portrait, with taps routed to onClick through the data-bound layout. Three entries close the
 * sheet and set a flag on the activity-scoped PusherDialogViewModel to ask for another dialog. The
 * fourth toggles room-wide comment muting. LivePusherViewModel.muteStatus decides whether a
 * confirmation is needed, is sent to the server flipped, and is flipped locally only after a
 * successful reply.
 */
package com.sohu.focus.live.live.publisher.view

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.sohu.focus.live.R
import com.sohu.focus.live.network.RequestManager
import com.sohu.focus.live.databinding.DialogPusherToolboxBinding
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.kernel.http.HttpResult
import com.sohu.focus.live.kernel.http.callback.HttpCallback
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.kernel.utils.ScreenUtil
import com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel
import com.sohu.focus.live.live.publisher.viewmodel.PusherDialogViewModel
import com.sohu.focus.live.live.videoedit.request.VideoModifyRequest
import com.sohu.focus.live.uiframework.CommonDialog
import okhttp3.MultipartBody

class PusherToolboxDialog : DialogFragment() {

    /**
     * Both view models are scoped to the host activity, so their state is shared with it and with
     * the other dialogs the toolbox opens.
     */
    private val pusherViewModel: LivePusherViewModel by activityViewModels()
    private val pusherPopWindowViewModel: PusherDialogViewModel by activityViewModels()
    private lateinit var binding: DialogPusherToolboxBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orientation = this.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The style is set here because onCreate runs before the dialog is built, so the theme
            // for the current orientation takes effect.
            setStyle(STYLE_NO_TITLE, R.style.RightDialog)
        } else {
            setStyle(STYLE_NO_TITLE, R.style.BottomDialog320)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_pusher_toolbox, container, true
        )
        // The layout reads mute state from vm and calls onClick on the fragment, so both must be
        // set before the view is shown.
        binding.vm = pusherViewModel
        binding.fragment = this
        return binding.root
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.llPusherToolboxJoinAnchor -> {
                // Each of the three dialog branches dismisses first and then sets the flag to
                // true; nothing in this class resets it.
                dismiss()
                pusherPopWindowViewModel.joinAnchorDialog.value = true
            }
            R.id.llPusherToolboxRoomManagement -> {
                dismiss()
                pusherPopWindowViewModel.roomManagementDialog.value = true
            }
            R.id.llPusherToolboxRecommendation -> {
                dismiss()
                pusherPopWindowViewModel.anchorRecommendationDialog.value = true
            }
            R.id.llPusherToolboxRoomMute -> {
                muteRoom()
            }
        }
    }

    private fun muteRoom() {
        // Only a status of 1 counts as muted and is lifted with no confirmation; any other value
        // goes down the path that turns muting on.
        if (pusherViewModel.muteStatus == 1) {
            muteRoomImpl(true)
        } else {
            // Turning muting on is refused while a comment lottery runs; a toast is shown and no
            // request is sent.
            if (pusherViewModel.hasOngoingLottery) {
                ToastUtil.show("评论抽奖进行中，无法开启房间禁言")
                return
            }
            // Only the right button sends the request, and the dialog cannot be dismissed any
            // other way than by its buttons.
            CommonDialog.Builder(requireContext())
                .setMessage("是否开启房间禁言，开启后观众将无法在直播间发表评论")
                .setLeftText("取消")
                .setRightText("确定")
                .setRightListener(View.OnClickListener { muteRoomImpl(false) })
                .setRightTextColor(Color.parseColor("#037AFF"))
                .setLeftTextColor(Color.parseColor("#037AFF"))
                .setCancelable2(false)
                .build()
                .show(childFragmentManager, "confirmDialog")
        }
    }

    /**
     * closeMute only picks the toast text; the value sent is derived from muteStatus.
     */
    private fun muteRoomImpl(closeMute: Boolean) {
        val parts = mutableListOf<MultipartBody.Part>()
        parts.add(MultipartBody.Part.createFormData("liveroomId", pusherViewModel.roomId))
        // Request the opposite of the current mute status
        parts.add(MultipartBody.Part.createFormData("muteStatus", (pusherViewModel.muteStatus xor 1).toString()))
        val request = VideoModifyRequest(parts)
        request.apiName = "ModifyLiveRoomApi"
        RequestManager.getInstance().execute(request, object : HttpCallback<HttpResult<*>> {
            override fun onSuccess(result: HttpResult<*>?, method: String) {
                if (closeMute) {
                    ToastUtil.show("已关闭房间禁言")
                } else {
                    ToastUtil.show("已开启房间禁言")
                }
                // Mirrors the request: 1 xor 1 gives 0 and 0 xor 1 gives 1. Reassigning vm makes
                // the binding re-read the new status.
                pusherViewModel.muteStatus = pusherViewModel.muteStatus xor 1
                binding.vm = pusherViewModel
            }

            // A server-side error shows the returned message when a result exists and leaves
            // muteStatus as it was.
            override fun onError(result: HttpResult<*>?, s: String) {
                if (null != result) {
                    ToastUtil.show(result.msg)
                }
            }

            // Transport failures show nothing and leave muteStatus unchanged.
            override fun onFailure(e: Throwable) {
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        requireDialog().setCanceledOnTouchOutside(true)
        val dialog = requireDialog()
        val window = dialog.window!!
        // requestFeature must run before super, which puts the fragment's view into the dialog;
        // features cannot be requested once content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // A transparent window background lets the layout's own background and rounded corners
        // show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val windowParams = window.attributes
        val orientation = resources.configuration.orientation
        // In landscape the sheet is full-screen, anchored to the end edge, as wide as its content
        // and full height.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenUtil.enterFullScreen(window)
            setStyle(STYLE_NO_TITLE, R.style.RightDialog)
            windowParams.gravity = Gravity.END
            windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = windowParams
        } else {
            // In portrait the background's top corners are rounded by 9 and the sheet is anchored
            // to the bottom at full width and content height.
            val view = binding.clBackground
            CornerUtils.setCorner(view, CornerType.TOP, 9f)
            setStyle(STYLE_NO_TITLE, R.style.BottomDialog320)
            windowParams.gravity = Gravity.BOTTOM
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = windowParams
        }
    }
}
