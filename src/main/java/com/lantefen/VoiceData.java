package com.lantefen;

import java.io.Serializable;

/**
 * One answer option of the voice assistant (voice_recognition.php "options"), handed to
 * SpeechMainActivity in the Serializable extra "listdata".
 */
public class VoiceData implements Serializable {
    private String option, form, module, matchingKeys;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setMatchingKeys(String matchingKeys) {
        this.matchingKeys = matchingKeys;
    }
}
