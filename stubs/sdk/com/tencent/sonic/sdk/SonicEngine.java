// Stand-in for Tencent Sonic (com.tencent.sonic.sdk, not served): the process-wide engine that creates sessions; one live
// session per URL.
package com.tencent.sonic.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Sessions are keyed by the raw URL, not by a session id made from it, and no preloaded or cached
 * session is ever handed back.
 */
public class SonicEngine {
    private static SonicEngine instance;
    private final SonicRuntime runtime;
    private final SonicConfig config;
    private final Map<String, SonicSession> sessions = new HashMap<>();

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime, config);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return instance;
    }

    public synchronized SonicSession createSession(String url, SonicSessionConfig config) {
        if (sessions.containsKey(url)) {
            return null;
        }
        SonicSession session = new SonicSession(url, config);
        sessions.put(url, session);
        return session;
    }

    synchronized void removeSession(SonicSession session) {
        sessions.values().remove(session);
    }
}
