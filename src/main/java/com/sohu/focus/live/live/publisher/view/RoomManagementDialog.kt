/*
 * Shows the live room host a list of chat users and lets them mute or unmute each one through a
 * network request. The style and window layout switch between a right-hand side panel in landscape
 * and a bottom sheet in portrait, set first in onCreate and then applied to the window in
 * onActivityCreated. The adapter is built over the activity-scoped pusher view model's
 * muteUserList and keeps a per-user status map. A click reads that map, asks for confirmation only
 * before muting, then sends MuteGroupMemberRequest. On success the button, the shared list and the
 * map are updated together.
 */
package com.sohu.focus.live.live.publisher.view

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sohu.focus.live.R
import com.sohu.focus.live.network.RequestManager
import com.sohu.focus.live.databinding.DialogRoomManagementBinding
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.kernel.http.HttpResult
import com.sohu.focus.live.kernel.http.callback.HttpCallback
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.kernel.utils.ScreenUtil
import com.sohu.focus.live.live.chat.request.MuteGroupMemberRequest
import com.sohu.focus.live.live.publisher.adapter.RoomManagementAdapter
import com.sohu.focus.live.live.publisher.model.MuteUserInfoModel
import com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel
import com.sohu.focus.live.live.publisher.viewmodel.PusherDialogViewModel
import com.sohu.focus.live.uiframework.CommonDialog

class RoomManagementDialog : DialogFragment() {

    /**
     * Both view models are scoped to the host activity, so the room id and mute list here are the
     * same instances the activity and its other fragments see.
     */
    private val pusherViewModel by activityViewModels<LivePusherViewModel>()
    private val pusherDialogViewModel by activityViewModels<PusherDialogViewModel>()
    private lateinit var adapter: RoomManagementAdapter
    /**
     * Assigned in onCreateView; onActivityCreated reads binding.clBackground, which relies on
     * onCreateView having run first.
     */
    private lateinit var binding: DialogRoomManagementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment takes its style when the dialog is created, so the orientation check has
        // to happen here, before onCreateDialog.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setStyle(STYLE_NO_TITLE, R.style.RightDialog)
        } else {
            setStyle(STYLE_NO_TITLE, R.style.BottomDialog320)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View? {
        binding = DialogRoomManagementBinding.inflate(inflater, container, false)
        val decoration = DividerItemDecorator(ContextCompat.getDrawable(requireContext(), R.drawable.divider))
        // The adapter is given pusherViewModel.muteUserList itself, the same list that
        // removeMuteSpeakerImpl later adds to and removes from.
        adapter = RoomManagementAdapter(pusherViewModel.muteUserList)
        binding.rvMuteUserList.addItemDecoration(decoration)
        binding.rvMuteUserList.adapter = adapter
        binding.rvMuteUserList.layoutManager = LinearLayoutManager(requireContext())
        // Pull-to-refresh calls adapter.refresh() and ends the refresh indicator straight away,
        // without waiting for any result.
        binding.refreshMuteUserList.setOnRefreshListener {
            adapter.refresh()
            it.finishRefresh()
        }
        adapter.listener = object : RoomManagementAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int, muteUserInfo: MuteUserInfoModel.MuteUserInfo) {
                // A user with no entry in the status map is ignored. The clicked view is cast to
                // Button, so the adapter must report the button itself.
                adapter.userMuteStatusMap[muteUserInfo]?.let {
                    removeMuteSpeaker(it, view as Button, muteUserInfo)
                }
            }
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        requireDialog().setCanceledOnTouchOutside(true)
        val dialog = requireDialog()
        val window = dialog.window!!

        //请求没有标题栏
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // requestFeature must come before super.onActivityCreated, which attaches the content
        // view; Android rejects window features requested after content is set.
        super.onActivityCreated(savedInstanceState)

        //window 的背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //全屏的布局
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        //window 的各种属性
        val params = window.attributes
        // Landscape makes the window fullscreen, pins it to the end edge and gives it full height
        // at its content's width. Portrait rounds the top corners by 9 and pins it to the bottom
        // at full width and content height.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenUtil.enterFullScreen(window)
            setStyle(STYLE_NO_TITLE, R.style.RightDialog)
            params.gravity = Gravity.END
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
        } else {
            val clBackground = binding.clBackground
            CornerUtils.setCorner(clBackground, CornerType.TOP, 9f)
            setStyle(STYLE_NO_TITLE, R.style.BottomDialog320)
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Writing the attributes back is what applies the gravity and size changes to the window.
        window.attributes = params
    }

    /**
     * Runs only when the dialog is cancelled, for example by a back press or a touch outside
     * (enabled in onActivityCreated), and not on a plain dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        pusherDialogViewModel.pusherToolboxDialog.value = true
    }

    /**
     * Unmuting (isMuted true) sends the request at once. Muting first shows a non-cancelable
     * confirmation, and only its right button sends the request.
     */
    private fun removeMuteSpeaker(isMuted: Boolean, button: Button, userInfo: MuteUserInfoModel.MuteUserInfo) {
        if (isMuted) {
            removeMuteSpeakerImpl(isMuted, button, userInfo)
        } else {
            val confirmDialog = CommonDialog.Builder(requireContext())
                    .setMessage("是否确定将对方禁言")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setRightListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            removeMuteSpeakerImpl(isMuted, button, userInfo)
                        }
                    })
                    .setLeftTextColor(Color.parseColor("#037AFF"))
                    .setRightTextColor(Color.parseColor("#037AFF"))
                    .setCancelable2(false)
                    .build()
            confirmDialog.show(childFragmentManager, "confirmDialog")
        }
    }

    /**
     * isMuted is the state before the click. Example: a muted user is clicked, the request goes
     * out with duration 0, and on success the user is removed from the list and the map is set to
     * false. The next click then takes the confirmation path.
     */
    private fun removeMuteSpeakerImpl(isMuted: Boolean, button: Button, userInfo: MuteUserInfoModel.MuteUserInfo) {
        // Unmuting sends a duration of 0, muting one of a day in seconds
        val muteGroupMemberRequest = MuteGroupMemberRequest(pusherViewModel.roomId, userInfo.id, if (isMuted) 0L else 60 * 60 * 24L)
        muteGroupMemberRequest.tag = "MuteGroupMemberApi"
        RequestManager.getInstance().execute(muteGroupMemberRequest, object : HttpCallback<HttpResult<*>> {
            override fun onSuccess(result: HttpResult<*>?, method: String) {
                if (isMuted) {
                    button.text = "禁言"
                    button.setTextColor(Color.WHITE)
                    button.background = ContextCompat.getDrawable(button.context, R.drawable.bg_btn_room_management_add_mute_list)
                    ToastUtil.show("移出禁言成功")
                    pusherViewModel.muteUserList.remove(userInfo)
                    adapter.userMuteStatusMap[userInfo] = false
                } else {
                    button.text = "移出"
                    button.setTextColor(Color.parseColor("#FF4D4D"))
                    button.background = ContextCompat.getDrawable(button.context, R.drawable.bg_btn_room_management_remove_mute_list)
                    ToastUtil.show("禁言成功")
                    pusherViewModel.muteUserList.add(userInfo)
                    adapter.userMuteStatusMap[userInfo] = true
                }
            }

            // A failure shows the server's message only when a result object came back. Errors
            // passed to onError are dropped, and the button keeps its old state.
            override fun onFailure(result: HttpResult<*>?, method: String) {
                result?.let {
                    ToastUtil.show(result.msg)
                }
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    /**
     * Draws the divider over the list after the items are drawn. It is placed below each visible
     * child except the last and spans the width between the horizontal paddings. With three
     * visible children the loop runs for i = 0 and 1, drawing two dividers. A null drawable draws
     * nothing.
     */
    inner class DividerItemDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val childCount = parent.childCount

            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                val top = child.bottom + params.bottomMargin
                val bottom = top + (divider?.intrinsicHeight ?: 0)

                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    }

}
