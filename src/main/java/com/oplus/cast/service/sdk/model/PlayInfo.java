/*
 * Write-only snapshot of a player's state: setters fill the fields, and toString is the only way
 * to read them back, as one quoted line suited to logging. The play state is held in a PlayState
 * object created with the instance, so setPlayState writes into that object instead of replacing
 * it.
 */
package com.oplus.cast.service.sdk.model;

public class PlayInfo {

    private String currentPlayer = null;
    /**
     * Created here and never replaced by any setter, so toString can call getState without a null
     * check.
     */
    private PlayState playState = new PlayState();
    private String currentPlayUniqueId = null;
    private int position = 0;
    private int duration = 0;
    private int volume = 0;
    /**
     * Held as an int rather than a boolean, and stored without any check on its value.
     */
    private int muted = 0;
    /**
     * Defaults to 1.0 while every other number starts at 0, so an unset speed prints as 1.0.
     */
    private double playSpeed = 1.0;
    private String customExtra = null;

    public void setCurrentPlayUniqueId(String str) {
        this.currentPlayUniqueId = str;
    }

    public void setCustomExtra(String str) {
        this.customExtra = str;
    }

    public void setDuration(int i) {
        this.duration = i;
    }

    public void setMuted(int i) {
        this.muted = i;
    }

    public void setPlaySpeed(double d) {
        this.playSpeed = d;
    }

    public void setPlayState(int i) {
        playState.setState(i);
    }

    public void setCurrentPlayer(String str) {
        this.currentPlayer = str;
    }

    public void setPosition(int i) {
        this.position = i;
    }

    public void setVolume(int i) {
        this.volume = i;
    }

    @Override
    public String toString() {
        // Labels keep an m prefix that the fields do not have. For example, position 5 prints as
        // mPosition='5', and an unset currentPlayer prints as mCurrentPlayer='null'.
        return "PlayInfo {" +
                "mCurrentPlayer='" + currentPlayer + '\'' +
                ", mPlayState='" + playState.getState() + '\'' +
                ", mCurrentPlayUniqueId='" + currentPlayUniqueId + '\'' +
                ", mPosition='" + position + '\'' +
                ", mDuration='" + duration + '\'' +
                ", mVolume='" + volume + '\'' +
                ", mMuted='" + muted + '\'' +
                ", mPlaySpeed='" + playSpeed + '\'' +
                ", mCustomExtra='" + customExtra + '\'' +
                '}';
    }
}
