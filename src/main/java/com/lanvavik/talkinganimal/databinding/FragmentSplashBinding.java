/*
 * Holds the five views of the fragment_splash layout and offers inflate and bind entry points for
 * it. The overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one. Those in turn inflate or bind the layout through ViewDataBinding, which
 * constructs the concrete subclass that fills the view fields.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;

/**
 * Abstract base whose fields give direct access to the splash layout's views.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
    public final AppCompatImageView imgChat;
    public final AppCompatImageView imgChatAnim;
    public final AppCompatImageView imgGrayCat;
    public final AppCompatImageView imgWhiteCat;
    public final Space spaceGrayCat;

    /**
     * The views arrive already found by the subclass. They are stored as final fields and never
     * reassigned.
     */
    protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imgChat, AppCompatImageView imgChatAnim, AppCompatImageView imgGrayCat,
            AppCompatImageView imgWhiteCat, Space spaceGrayCat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgChat = imgChat;
        this.imgChatAnim = imgChatAnim;
        this.imgGrayCat = imgGrayCat;
        this.imgWhiteCat = imgWhiteCat;
        this.spaceGrayCat = spaceGrayCat;
    }

    /**
     * attachToRoot follows LayoutInflater's meaning: when true, the inflated layout is added to
     * root.
     */
    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSplashBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false,
                component);
    }

    /**
     * Binds a view that was already inflated from fragment_splash instead of inflating a new one.
     */
    public static FragmentSplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSplashBinding bind(View view, Object component) {
        return (FragmentSplashBinding) bind(component, view, R.layout.fragment_splash);
    }
}
