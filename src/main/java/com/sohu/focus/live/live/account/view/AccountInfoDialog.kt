/*
 * Keeps the card's state on a view model owned by the hosting activity and re-assigns binding.vm
 * after each change so the layout re-reads it. onCreateView first decides whether the card is the
 * viewer's own. loadUser then fires the profile request and, for another user while logged in, the
 * follow-state request. onClick dispatches taps by matching the tapped view against the binding's
 * views. follow and muteSpeak each send one request and flip their flag only on success, and
 * dismissal is passed on to the listener held by the view model.
 */
package com.sohu.focus.live.live.account.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.sohu.focus.live.databinding.DialogAccountInfoBinding
import com.sohu.focus.live.im.model.IMChatParams
import com.sohu.focus.live.im.view.IMChatActivity
import com.sohu.focus.live.kernal.bus.RxBus
import com.sohu.focus.live.kernel.bus.RxEvent
import com.sohu.focus.live.kernel.http.BaseModel
import com.sohu.focus.live.kernel.http.HttpResult
import com.sohu.focus.live.kernel.http.callback.HttpCallback
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.kernel.utils.TimeUtils
import com.sohu.focus.live.live.account.viewmodel.AccountInfoDialogViewModel
import com.sohu.focus.live.live.chat.request.MuteGroupMemberRequest
import com.sohu.focus.live.live.player.view.ReportDialog
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel
import com.sohu.focus.live.me.profile.model.WatchStatusModel
import com.sohu.focus.live.me.profile.request.FollowAnchorRequest
import com.sohu.focus.live.me.profile.request.FollowUserRequest
import com.sohu.focus.live.me.profile.request.GetUserInfoRequest
import com.sohu.focus.live.me.profile.request.GetWatchStatusRequest
import com.sohu.focus.live.me.profile.view.UserProfileActivity
import com.sohu.focus.live.network.RequestManager
import com.sohu.focus.live.user.AccountManager

/**
 * The card of a user tapped in a live room, filled from the activity's AccountInfoDialogViewModel
 * (setData before show): his profile and counts, following him, a private message, his home page,
 * copying his id or WeChat, and for the room's anchor muting him in the room (a day; again lifts it).
 */
class AccountInfoDialog : DialogFragment() {

    /**
     * Scoped to the activity, so the data and listener set there are what this card reads, and
     * they outlive the dialog.
     */
    private val vm by activityViewModels<AccountInfoDialogViewModel>()
    private lateinit var binding: DialogAccountInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAccountInfoBinding.inflate(inflater, container, false)
        // Worked out before the requests, because it decides whether the follow state is asked for
        // and it blocks messaging oneself.
        vm.isSelf = vm.user.id == AccountManager.INSTANCE.userId
        binding.vm = vm
        binding.fragment = this
        // Both requests start as the view is created, and their callbacks write to binding, which
        // is assigned just above.
        loadUser()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Full screen width with the height fitting the content, applied on each start once the
        // dialog's window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun loadUser() {
        RequestManager.getInstance().execute(GetUserInfoRequest(vm.user.id), object : HttpCallback<OtherUserInfoModel> {
            override fun onSuccess(model: OtherUserInfoModel?, msg: String) {
                // A null model or null data leaves the card as it is.
                val data = model?.data ?: return
                vm.fansCount = data.fansCount.toString()
                vm.followCount = data.followCount.toString()
                vm.liveCount = data.liveCount.toString()
                vm.wechat = data.contactWechat
                // A null city keeps the location already in the view model.
                vm.location = data.cityStr ?: vm.location
                if (data.birthDay != 0L) {
                    // A birthday of 0 counts as unset. Any other value is formatted as year, month
                    // and day, each followed by its unit character, and split on the dashes into
                    // those three parts for setAge.
                    vm.setAge(TimeUtils.format(data.birthDay, "yyyy年-MM月-dd日").split("-").toTypedArray())
                }
                // Re-assigned so the binding re-reads the fields that were just set.
                binding.vm = vm
            }
        })
        // Not asked for one's own card or when logged out, in which case isFollowed keeps its
        // value.
        if (!vm.isSelf && AccountManager.INSTANCE.isLogin) {
            RequestManager.getInstance().execute(GetWatchStatusRequest(vm.user.id), object : HttpCallback<WatchStatusModel> {
                override fun onSuccess(model: WatchStatusModel?, msg: String) {
                    // Only status 1 means followed; any other status, a null model or null data
                    // counts as not followed.
                    vm.isFollowed = model?.data?.status == 1
                    binding.vm = vm
                }
            })
        }
    }

    /**
     * A view that matches no branch does nothing, and the avatar and the home page row both open
     * the same profile.
     */
    fun onClick(view: View) {
        when (view) {
            binding.llFollow -> follow()
            binding.btnMuteSpeak -> muteSpeak()
            binding.btnReport -> ReportDialog(requireContext(), vm.roomId).show()
            binding.llSendMessage -> {
                if (vm.isSelf) {
                    ToastUtil.show("不能给自己发私信")
                } else {
                    IMChatActivity.navToChat(requireContext(), IMChatParams.Builder().peer(vm.user.id).build())
                    dismiss()
                }
            }
            binding.llHomePage, binding.ivAccountAvatar -> {
                UserProfileActivity.naviToProfileActivity(requireContext(), vm.user.id)
                dismiss()
            }
            binding.llAccountId -> copy(vm.user.id)
            binding.llAccountWechatId -> copy(vm.wechat)
        }
    }

    private fun follow() {
        if (!AccountManager.INSTANCE.isLogin) {
            AccountManager.INSTANCE.startLogin(requireActivity())
            return
        }
        // The current state picks the request, so one button both follows and unfollows.
        val request = if (vm.isFollowed) FollowUserRequest(vm.user.id) else FollowAnchorRequest(vm.user.id)
        RequestManager.getInstance().execute(request, object : HttpCallback<BaseModel> {
            override fun onSuccess(model: BaseModel?, msg: String) {
                // Flipped only on success, so a failure leaves the button as it was and shows the
                // server's message.
                vm.isFollowed = !vm.isFollowed
                binding.vm = vm
            }

            override fun onFailure(model: BaseModel?, msg: String) {
                ToastUtil.show(msg)
            }
        })
    }

    private fun muteSpeak() {
        // When not muted, 60 * 60 * 24 = 86400 is sent; when already muted, 0 is sent, so the same
        // button toggles.
        val request = MuteGroupMemberRequest(vm.roomId, vm.user.id, if (vm.isMuted) 0L else 60 * 60 * 24L)
        RequestManager.getInstance().execute(request, object : HttpCallback<HttpResult<*>> {
            override fun onSuccess(result: HttpResult<*>?, msg: String) {
                vm.isMuted = !vm.isMuted
                binding.vm = vm
                // the room is told of the mute list, as LivePublisherActivity sends it for the bus's "speak"
                val event = RxEvent()
                event.tag = "speak"
                // Uses the state after the flip: a new mute posts "shut_up" and a lifted one posts
                // "you_can_speak", each with the user's id.
                event.addEvent(if (vm.isMuted) "shut_up" else "you_can_speak", vm.user.id)
                RxBus.getInstance().post(event)
            }

            override fun onFailure(result: HttpResult<*>?, msg: String) {
                ToastUtil.show(msg)
            }
        })
    }

    private fun copy(text: String?) {
        // A null or empty text, such as a missing WeChat id, copies nothing and shows no toast.
        if (text.isNullOrEmpty()) {
            return
        }
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("account", text))
        ToastUtil.show("已复制")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener may be null, in which case dismissal is not passed on.
        vm.listener?.onDismiss(dialog)
    }
}
