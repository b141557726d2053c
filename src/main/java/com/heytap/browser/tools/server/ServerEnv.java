package com.heytap.browser.tools.server;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerEnv {
    private static ServerEnv sInstance;
    private static final Map<String, ?> sUnusedMap = new HashMap();
    private static final List<Pair<String, String>> sEnvironments = new ArrayList();

    static ServerEnv getInstance() {
        return sInstance;
    }

    /**
     * Filled on the first call with four label/value pairs whose values are "0" to "3"; callers
     * get a read-only view.
     */
    public static List<Pair<String, String>> getEnvironments() {
        if (sEnvironments.size() == 0) {
            sEnvironments.add(new Pair("正式环境", String.valueOf(0)));
            sEnvironments.add(new Pair("服务端测试环境", String.valueOf(1)));
            sEnvironments.add(new Pair("开发环境", String.valueOf(2)));
            sEnvironments.add(new Pair("客户端测试环境", String.valueOf(3)));
        }
        return Collections.unmodifiableList(sEnvironments);
    }

    /**
     * Must stay in step with the order in getEnvironments; any index outside 0 to 3 gives
     * "Unknown".
     */
    public static String getEnvironmentName(int index) {
        if (index == 0) {
            return "正式环境";
        }
        if (index == 1) {
            return "服务端测试环境";
        }
        if (index == 2) {
            return "开发环境";
        }
        if (index != 3) {
            return "Unknown";
        }
        return "客户端测试环境";
    }
}
