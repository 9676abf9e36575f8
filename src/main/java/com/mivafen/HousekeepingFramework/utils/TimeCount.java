package com.mivafen.HousekeepingFramework.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown on a "get code" button: while it runs the button is disabled and shows the seconds
 * left; at the end it is enabled again with the text it had at the start.
 */
public class TimeCount extends CountDownTimer {

    private final Button button;
    private final CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished / 1000) + "秒");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
