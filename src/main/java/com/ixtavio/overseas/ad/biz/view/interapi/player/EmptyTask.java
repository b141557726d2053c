/*
 * Runnable whose run does nothing; visible only within the player package.
 */
package com.ixtavio.overseas.ad.biz.view.interapi.player;

class EmptyTask implements Runnable {
    @Override
    public void run() {

    }
}
