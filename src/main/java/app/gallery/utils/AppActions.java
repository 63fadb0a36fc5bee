/*
 * Holds the More menu's app-wide actions: toggleDarkMode flips AppCompat's global night mode,
 * rateUs and moreApps open store pages, and shareApp sends the store link as plain text. The two
 * store openers go through openStore, which tries the market scheme first and falls back to the
 * web address when no activity handles it. This lets them work on devices without the store app.
 * The store web address is always built from the installed package name, so no link is hard-coded
 * per build.
 */
package app.gallery.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegate;

import com.ValroTro.R;

/**
 * The More menu's app-wide items: dark mode and the store pages.
 */
public class AppActions {

    /**
     * The maker's name on the store, as the package com.ValroTro names it.
     */
    public static final String DEVELOPER_ID = "ValroTro";

    /**
     * Night mode when the app is in day mode (or follows the system), day mode when it is in night
     * mode. AppCompat recreates the started activities with the new mode.
     */
    public static void toggleDarkMode(Activity activity) {
        // Any mode other than MODE_NIGHT_YES, such as following the system, switches to night, so
        // the first toggle from the default always goes dark.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

    /**
     * This package's page in the store app, or on the store's web site when no store app answers.
     */
    public static void rateUs(Activity activity) {
        openStore(activity, "market://details?id=" + activity.getPackageName(), storeAddress(activity));
    }

    /**
     * Shares a short text with this app's store web address, through the chooser.
     */
    public static void shareApp(Activity activity) {
        // The share text carries the store web address rather than the market scheme, because any
        // receiving app can open a web link.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text, storeAddress(activity)));
        // The chooser makes the user pick a target each time instead of reusing a default app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app_title)));
    }

    /**
     * The maker's apps in the store app, or its developer page on the web when no store app answers.
     */
    public static void moreApps(Activity activity) {
        openStore(activity, "market://search?q=pub:" + DEVELOPER_ID, "https://play.google.com/store/apps/developer?id=" + DEVELOPER_ID);
    }

    private static String storeAddress(Activity activity) {
        // Built from getPackageName(), so the link always matches the package that is actually
        // installed.
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    private static void openStore(Activity activity, String marketUri, String webUri) {
        // Only ActivityNotFoundException leads to the web fallback. If no activity handles the web
        // address either, the second startActivity throws to the caller.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }
}
