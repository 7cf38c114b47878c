// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Groups (live-room chat rooms) of the in-process IM server: who has joined each, and who is silenced until when. A
 * group comes to be when its first member joins.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private final Map<String, Set<String>> members = new ConcurrentHashMap<>();
    /** By group, then by member: the time in seconds until which the member may not speak. */
    private final Map<String, Map<String, Long>> silencedUntil = new ConcurrentHashMap<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in user joins the group; 6014 when nobody is logged in. */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            TIMManager.fail(callBack, 6014, "not logged in");
            return;
        }
        members(groupId).add(user);
        TIMManager.succeed(callBack);
    }

    /** The logged-in user leaves the group; 6014 when nobody is logged in, 10007 when not a member. */
    public void quitGroup(String groupId, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            TIMManager.fail(callBack, 6014, "not logged in");
        } else if (!members(groupId).remove(user)) {
            TIMManager.fail(callBack, 10007, "not a member of this group");
        } else {
            TIMManager.succeed(callBack);
        }
    }

    /** Silences the member for the given seconds from now (0 lifts it); 6014 when nobody is logged in. */
    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            TIMManager.fail(callBack, 6014, "not logged in");
            return;
        }
        silencedUntil.computeIfAbsent(param.groupId, k -> new ConcurrentHashMap<>())
                .put(param.identifier, System.currentTimeMillis() / 1000 + param.silence);
        TIMManager.succeed(callBack);
    }

    /** Who has joined the group (also for in-process code: the stand-in API server's draws). */
    public Set<String> members(String groupId) {
        return members.computeIfAbsent(groupId, k -> ConcurrentHashMap.newKeySet());
    }

    boolean isSilenced(String groupId, String user) {
        Map<String, Long> group = silencedUntil.get(groupId);
        Long until = group == null ? null : group.get(user);
        return until != null && until > System.currentTimeMillis() / 1000;
    }

    /** What to change of a group member: here its silence. */
    public static class ModifyMemberInfoParam {
        private final String groupId;
        private final String identifier;
        private long silence;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        /** @param seconds how long the member may not speak, from now; 0 lifts the silence */
        public ModifyMemberInfoParam setSilence(long seconds) {
            silence = seconds;
            return this;
        }
    }
}
