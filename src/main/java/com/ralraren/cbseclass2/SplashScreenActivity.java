package com.ralraren.cbseclass2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

/**
 * Launcher screen. SplashTask opens MainActivity after the delay and finishes this screen.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        new Timer().schedule(new SplashTask(this), 1500);
    }
}
