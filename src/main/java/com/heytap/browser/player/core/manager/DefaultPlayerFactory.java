/*
 * Creates a player from factory parameters. It reads the remote flag and the decoder mode from the
 * config map with defaults, logs them together with the requested and forced player types, and
 * builds a TblPlayerImpl from the context and the decoder mode.
 */
package com.heytap.browser.player.core.manager;

import android.content.Context;

import com.heytap.browser.player.core.PlayerFactoryParam;
import com.heytap.browser.player.core.tbl.TblPlayerImpl;
import com.heytap.browser.player.kit.util.MapUtils;
import com.heytap.browser.player.kit.util.TaggedLog;

import app.player.Converter;
import app.player.ParamMap;
import app.player.Player;
import app.player.keys.PlayerKeys;

public class DefaultPlayerFactory implements Converter<Player, PlayerFactoryParam> {
    private Context context;

    public DefaultPlayerFactory(Context context) {
        this.context = context;
    }

    @Override
    public Player convert(PlayerFactoryParam factoryParam) {
        ParamMap paramMap = factoryParam.getConfig();
        // Missing keys fall back to defaults: remote is true and decoder mode is 0.
        boolean isRemote = MapUtils.getValueOr(paramMap, PlayerKeys.remoteKey, Boolean.class, true);
        int rendererMode = MapUtils.getValueOr(paramMap, PlayerKeys.decoderModeKey, Integer.class, 0);
        int playerType = factoryParam.getPlayerType();
        // True only when the requested type equals the forced type.
        boolean forcePlayerType = playerType == factoryParam.getForcePlayerType();

        TaggedLog.logDebug("PlayerCore", "DefaultPlayerFactory", "create player isRemote: %b, renderMode: %d, forcePlayerType: %b, playerType: %d", isRemote, rendererMode, forcePlayerType, playerType);

        // Only a default branch exists, so every player type yields a TblPlayerImpl built with the
        // decoder mode read above.
        switch (playerType) {
            default:
                TblPlayerImpl tblPlayer;
                tblPlayer = new TblPlayerImpl(context, rendererMode);
                return tblPlayer;
        }
    }
}
