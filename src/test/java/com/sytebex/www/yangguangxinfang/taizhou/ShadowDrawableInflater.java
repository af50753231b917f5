package com.sytebex.www.yangguangxinfang.taizhou;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableInflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * AppCompat 23.2.1 wraps an activity's Resources in TintResources, made with the deprecated
 * Resources constructor, whose drawable inflater loads classes with the system class loader. On a
 * device that loader holds the framework; under Robolectric it holds the uninstrumented android-all
 * jar, so a framework drawable of a custom class (the ProgressDialog's AnimationScaleListDrawable)
 * fails with a ClassCastException. Such an inflater gets the framework's own class loader instead.
 */
@Implements(value = DrawableInflater.class, isInAndroidSdk = false)
public class ShadowDrawableInflater {
    @RealObject
    private DrawableInflater realInflater;

    @Implementation
    protected void __constructor__(Resources res, ClassLoader classLoader) {
        ClassLoader loader = classLoader == ClassLoader.getSystemClassLoader() ? Drawable.class.getClassLoader() : classLoader;
        Shadow.invokeConstructor(DrawableInflater.class, realInflater,
                ClassParameter.from(Resources.class, res), ClassParameter.from(ClassLoader.class, loader));
    }
}
