/*
 * Wraps a list of speech engine entries, each with an index, a name and a selected flag. The list
 * is stored and returned as the same reference, so changes made through getTTSEngineInfo show up
 * in this bean.
 */
package com.branevia.ipnewprotocol.bean;

import java.util.List;

public class TTSEngineBean {


    private List<TTSEngineInfoBean> TTSEngineInfo;

    public List<TTSEngineInfoBean> getTTSEngineInfo() {
        return TTSEngineInfo;
    }

    public void setTTSEngineInfo(List<TTSEngineInfoBean> TTSEngineInfo) {
        this.TTSEngineInfo = TTSEngineInfo;
    }

    /**
     * One engine entry. The selected flag starts false and is set on its own, separate from the
     * index and name.
     */
    public static class TTSEngineInfoBean {
        /**
         * EngineIndex : 1
         * EngineName : XiaoRanSpeechSynth
         */

        private int     EngineIndex;
        private String  EngineName;
        private boolean selected;

        public int getEngineIndex() {
            return EngineIndex;
        }

        public void setEngineIndex(int EngineIndex) {
            this.EngineIndex = EngineIndex;
        }

        public String getEngineName() {
            return EngineName;
        }

        public void setEngineName(String EngineName) {
            this.EngineName = EngineName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
