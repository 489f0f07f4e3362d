/*
 * Serializable holder of audio and display settings: tts_voice, tts_times, tts_speed and
 * tts_context, a play_model string, display_prop, stay_time, and the integer switches enable_led
 * and enable_play. It extends BaseBean, so a serialized RemoteTaskInfoBean can carry it in its
 * AudioProp field.
 */
package com.branevia.ipnewprotocol.bean;

public class AudioPropBean extends BaseBean {

    private int tts_voice;
    private int tts_times;
    private int tts_speed;
    private String tts_context;
    /**
     * play_model is the only setting besides tts_context that is a string; the rest are ints.
     */
    private String play_model;
    private int display_prop;
    private int stay_time;
    private int enable_led;
    private int enable_play;

    public int getTts_voice() {
        return tts_voice;
    }

    public void setTts_voice(int tts_voice) {
        this.tts_voice = tts_voice;
    }

    public int getTts_times() {
        return tts_times;
    }

    public void setTts_times(int tts_times) {
        this.tts_times = tts_times;
    }

    public int getTts_speed() {
        return tts_speed;
    }

    public void setTts_speed(int tts_speed) {
        this.tts_speed = tts_speed;
    }

    public String getTts_context() {
        return tts_context;
    }

    public void setTts_context(String tts_context) {
        this.tts_context = tts_context;
    }

    public String getPlay_model() {
        return play_model;
    }

    public void setPlay_model(String play_model) {
        this.play_model = play_model;
    }

    public int getDisplay_prop() {
        return display_prop;
    }

    public void setDisplay_prop(int display_prop) {
        this.display_prop = display_prop;
    }

    public int getStay_time() {
        return stay_time;
    }

    public void setStay_time(int stay_time) {
        this.stay_time = stay_time;
    }

    public int getEnable_led() {
        return enable_led;
    }

    public void setEnable_led(int enable_led) {
        this.enable_led = enable_led;
    }

    public int getEnable_play() {
        return enable_play;
    }

    public void setEnable_play(int enable_play) {
        this.enable_play = enable_play;
    }
}
