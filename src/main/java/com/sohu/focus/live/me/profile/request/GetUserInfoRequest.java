package com.sohu.focus.live.me.profile.request;

/**
 * The profile page's name for OtherUserInfoRequest: a user's profile by id.
 */
public class GetUserInfoRequest extends OtherUserInfoRequest {

    public GetUserInfoRequest(String userId) {
        super(userId);
    }
}
