package com.sohu.focus.live.live.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.sohu.focus.live.R;
import com.sohu.focus.live.databinding.DialogAccountInfoBinding;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.account.viewmodel.AccountInfoDialogViewModel;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.me.profile.model.WatchStatusModel;
import com.sohu.focus.live.me.profile.request.FollowAnchorRequest;
import com.sohu.focus.live.me.profile.request.FollowUserRequest;
import com.sohu.focus.live.me.profile.request.GetUserInfoRequest;
import com.sohu.focus.live.me.profile.request.GetWatchStatusRequest;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.user.AccountManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;

/**
 * The card of a user met in a live room (the AccountInfoDialogViewModel of the screen holds who):
 * the user's counts, age and place read from the server, following, the home page, a private
 * chat, copying the id or wechat and, for the room's anchor, muting the user in the room's chat.
 */
public class AccountInfoDialog extends DialogFragment {

    private DialogAccountInfoBinding binding;
    private AccountInfoDialogViewModel vm;
    private boolean following;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAccountInfoBinding.inflate(inflater, container, false);
        vm = new ViewModelProvider(requireActivity()).get(AccountInfoDialogViewModel.class);
        vm.setSelf(vm.getUser().getId().equals(AccountManager.INSTANCE.getUserId()));
        binding.setVm(vm);
        binding.setFragment(this);
        loadUserInfo();
        if (AccountManager.INSTANCE.isLogin() && !vm.isSelf()) {
            loadWatchStatus();
        }
        return binding.getRoot();
    }

    private void loadUserInfo() {
        RequestManager.getInstance().execute(new GetUserInfoRequest(vm.getUser().getId()), new HttpCallback<OtherUserInfoModel>() {
            @Override
            public void onSuccess(OtherUserInfoModel model, String msg) {
                if (binding == null || model.getData() == null) {
                    return;
                }
                OtherUserInfoModel.DataBean data = model.getData();
                vm.setFansCount(StringUtils.formatCount(data.getFansCount()));
                vm.setFollowCount(StringUtils.formatCount(data.getFollowCount()));
                vm.setLiveCount(StringUtils.formatCount(data.getLiveCount()));
                if (StringUtils.isNotEmpty(data.getCityStr())) {
                    vm.setLocation(data.getCityStr());
                }
                if (data.getShowContactWechat() == 1) {
                    vm.setWechat(data.getContactWechat());
                }
                if (data.getBirthDay() != 0) {
                    vm.setAge(new java.text.SimpleDateFormat("yyyy年-M月-d日", java.util.Locale.CHINA)
                            .format(new java.util.Date(data.getBirthDay())).split("-"));
                }
                binding.invalidateAll();
            }
        });
    }

    private void loadWatchStatus() {
        RequestManager.getInstance().execute(new GetWatchStatusRequest(vm.getUser().getId()), new HttpCallback<WatchStatusModel>() {
            @Override
            public void onSuccess(WatchStatusModel model, String msg) {
                if (binding != null && model.getData() != null) {
                    following = model.getData().getStatus() != 0;
                    vm.setFollowed(following);
                    binding.invalidateAll();
                }
            }
        });
    }

    /** The clicks of the card's views (the binding hands them all here). */
    public void onClick(View view) {
        if (view == binding.llFollow) {
            changeFollow();
        } else if (view == binding.llHomePage || view == binding.ivAccountAvatar) {
            if (vm.isFromLive()) {
                RxBus.getInstance().post("profile_start_show_event");
            }
            UserProfileActivity.naviToProfileActivity(getContext(), vm.getUser().getId());
            dismiss();
        } else if (view == binding.llSendMessage) {
            if (vm.isSelf()) {
                ToastUtil.show(getString(R.string.im_to_self));
            } else {
                IMChatActivity.navToChat(getContext(), new IMChatParams.Builder().peer(vm.getUser().getId()).build());
                dismiss();
            }
        } else if (view == binding.llAccountId) {
            StringUtils.copyToClipboard(requireContext(), vm.getUser().getId());
        } else if (view == binding.llAccountWechatId) {
            StringUtils.copyToClipboard(requireContext(), vm.getWechat());
        } else if (view == binding.btnMuteSpeak) {
            mute(!vm.isMuted());
        }
    }

    private void changeFollow() {
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
            return;
        }
        if (following) {
            RequestManager.getInstance().execute(new FollowUserRequest(vm.getUser().getId()), new HttpCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult model, String msg) {
                    onFollowChanged(false);
                }

                @Override
                public void onFailure(HttpResult model, String msg) {
                    ToastUtil.show(msg);
                }
            });
        } else {
            RequestManager.getInstance().execute(new FollowAnchorRequest(vm.getUser().getId()), new HttpCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel model, String msg) {
                    onFollowChanged(true);
                    if (vm.isFromLive()) {
                        RxBus.getInstance().post("to_pay_attention_build");
                        RxBus.getInstance().post("to_add_pay_attention_msg");
                    }
                }

                @Override
                public void onFailure(BaseModel model, String msg) {
                    ToastUtil.show(msg);
                }
            });
        }
    }

    private void onFollowChanged(boolean follow) {
        following = follow;
        vm.setFollowed(follow);
        long fans = StringUtils.isNotEmpty(vm.getFansCount()) && vm.getFansCount().matches("\\d+") ? Long.parseLong(vm.getFansCount()) : 0;
        vm.setFansCount(String.valueOf(Math.max(0, fans + (follow ? 1 : -1))));
        ToastUtil.show(follow ? getString(R.string.followSuccess) : "取消关注");
        if (binding != null) {
            binding.invalidateAll();
        }
    }

    private void mute(boolean mute) {
        TIMGroupManager.getInstance().modifyMemberInfo(new TIMGroupManager.ModifyMemberInfoParam(vm.getChatRoomId(), vm.getUser().getId())
                .setSilence(mute ? Integer.MAX_VALUE : 0), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.show(desc);
            }

            @Override
            public void onSuccess() {
                vm.setMuted(mute);
                if (binding != null) {
                    binding.invalidateAll();
                }
            }
        });
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (vm != null && vm.getListener() != null) {
            vm.getListener().onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
