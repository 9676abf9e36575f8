package com.mivafen.HousekeepingFramework.base.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen: gives each subclass one place (initInject) to inject its dependencies,
 * run once at creation.
 */
public abstract class DaggerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInject();
    }

    protected abstract void initInject();
}
