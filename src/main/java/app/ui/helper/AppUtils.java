/*
 * Grab bag of static UI and networking helpers shared across the app. Toast display goes through
 * one lazily created Toast held in a static field, and showError funnels request failures into it.
 * The bar helpers read the BarManager singleton for its Context and navigation-bar check, and they
 * change system-bar styling through the bar operator or window flags. The theme helpers resolve
 * attributes against a Context's theme, returning null, a default, or throwing when nothing
 * resolves. Animation helpers combine several animators into one AnimatorSet.
 */
package app.ui.helper;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bar.BarHelper;
import app.bar.BarManager;
import app.bar.operator.BaseBarOperator;
import app.bar.style.BarBackground;
import app.bar.style.BarStyle;

import com.dorvalia.wellshop.App;
import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.pojo.HttpErrorResponse;
import com.dorvalia.wellshop.pojo.LoginResponse;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AppUtils {
  /**
   * Shared by both showToast overloads and created on first use from the application context;
   * reusing it makes a new message replace the text of the same Toast.
   */
  public static Toast toast;

  /**
   * Throws an IllegalArgumentException with no message when the condition is false.
   */
  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  public static void showToast(int resId) {
    if (toast == null) {
      toast = Toast.makeText(App.context, null, Toast.LENGTH_SHORT);
    }
    toast.setText(resId);
    toast.show();
  }

  public static void showToast(String text) {
    if (toast == null) {
      toast = Toast.makeText(App.context, null, Toast.LENGTH_SHORT);
    }
    toast.setText(text);
    toast.show();
  }

  /**
   * The cast fails with ClassCastException if BarHelper returns anything other than a
   * BaseBarOperator.
   */
  public static void setFragmentBarColor(Fragment fragment, int color, boolean light) {
    BaseBarOperator operator = (BaseBarOperator) BarHelper.forFragment(fragment);
    BarStyle style = operator.config;
    BarBackground background = style.background;
    // Both resource fields are reset to -1 and the raw color is set, so the background is
    // described by color alone in the shared config.
    background.drawableRes = -1;
    background.colorRes = -1;
    background.color = color;
    style.fitWindow = true;
    style.light = light;
    // Called last, after every field of the style has been changed.
    operator.apply();
  }

  /**
   * Runs the getprop shell command and returns its first output line; null is returned if the
   * command has no output (readLine hits end of stream) or an IOException occurs.
   */
  public static String getSystemProperty(String propName) {
    String line;
    BufferedReader input = null;
    try {
      Process p = Runtime
          .getRuntime()
          .exec("getprop " + propName);
      input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      line = input.readLine();
      input.close();
    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return line;
  }

  /**
   * Skips null entries and ones already disposed, so it can be called with fields that were never
   * assigned.
   */
  public static void cancelAll(Disposable... disposables) {
    for (Disposable disposable : disposables) {
      if (disposable != null && !disposable.isDisposed()) {
        disposable.dispose();
      }
    }
  }

  /**
   * HTTP failures try to show the server's own message; every other throwable, and any body that
   * cannot be read or parsed, falls back to the same generic failure text.
   */
  public static void showError(Throwable throwable) {
    if (throwable instanceof HttpException) {
      HttpException httpException = (HttpException) throwable;

      //检测 http 错误
      ResponseBody responseBody = httpException.response().errorBody();
      // A missing error body is treated as a network error and shown from a string resource.
      if (responseBody == null) {
        showToast(R.string.error_network);
      } else {
        try {
          // The body is read once here; OkHttp response bodies cannot be read a second time.
          String resp = responseBody.string();
          Gson gson = new Gson();
          HttpErrorResponse errorResponse = gson.fromJson(resp, HttpErrorResponse.class);
          // Gson returns null for an empty body, which here leads to the generic failure text.
          String message = errorResponse == null ? "操作请求失败" : errorResponse.getMessage();
          showToast(message);
        } catch (JsonSyntaxException | IOException e) {
          e.printStackTrace();
          showToast("操作请求失败");
        }
      }
    } else {
      showToast("操作请求失败");
    }
  }

  /**
   * The visibility flags are picked by API level: on O and later the light-navigation flag is
   * OR-ed in on request, and below M the second value is always used. For example, on API 26 with
   * isLightStatusBar false and isLightSystemNavigationBar true the result is 0x00000700 with
   * SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR added.
   */
  public static void setLightStatusBar(FragmentActivity activity, boolean isLightStatusBar, boolean isLightSystemNavigationBar) {
    int uiVisibility;
    Window window = activity.getWindow();
    // Returns without changes when there is no window or decor view, for instance before the
    // activity is attached.
    if(window == null) return;
    View view = window.getDecorView();
    if(view == null) return;
    // 全屏布局并使用浅色状态栏
    uiVisibility = 0x00002700;
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (!isLightStatusBar) {
        uiVisibility = 0x00000700;
      }
      if (isLightSystemNavigationBar) {
        uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
      }
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !isLightStatusBar) {
      uiVisibility = 0x00000700;
    }
    view.setSystemUiVisibility(uiVisibility);
  }

  public static boolean isLandscape(Context context) {
    Resources resources = context.getResources();
    return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  public static void savePassword(Context context,String password){
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("password",password).apply();
  }

  /**
   * The flag is stored as the string "true" or "false", not as a boolean extra, so readers must
   * parse it.
   */
  public static Bundle toLoginBundle(LoginResponse loginResponse){
    Bundle bundle = new Bundle();
    bundle.putString("token", loginResponse.getToken());
    bundle.putString("flag", String.valueOf(loginResponse.isFlag()));
    return bundle;
  }

  /**
   * Linear interpolation: t=0 gives start, t=1 gives end, and start=10, end=20, t=0.25 gives 12.5;
   * t outside 0..1 extrapolates.
   */
  public static float lerpFloat(float start, float end, float t) {
    return (1 - t) * start + t * end;
  }

  public static int getThemeAttrColor(View view, int attr){
    // The view's canonical class name goes into the exception message if the attribute is not in
    // the theme.
    return getThemeAttrOrThrow(view.getContext(),attr, view.getClass().getCanonicalName());
  }

  /**
   * color2's alpha is scaled by ratio and the result is drawn over color1. With ratio 0 the result
   * is color1; with ratio 0.5 and opaque color2 the overlay alpha is round(127.5) = 128.
   */
  public static int blendArgb(int color1, int color2, float ratio) {
    return ColorUtils.compositeColors(
        ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * ratio)),
        color1);
  }

  public static float distance(float x1, float y1, float x2, float y2) {
    return (float) Math.hypot(x2 - x1, y2 - y1);
  }

  /**
   * Does nothing unless the drawable has elevation overlay enabled.
   */
  public static void updateElevation(View rootView, MaterialShapeDrawable drawable) {
    if (drawable.isElevationOverlayEnabled()) {
      // 累加所有父 View 的 elevation
      ViewParent parent = rootView.getParent();
      float elevation = 0;
      // The walk stops at the first parent that is not a View, which is the top of the view
      // hierarchy.
      while (parent instanceof View) {
        View parentView = (View) parent;
        elevation += parentView.getElevation();
        parent = parent.getParent();
      }
      drawable.setParentAbsoluteElevation(elevation);
    }
  }

  /**
   * Animates the widget's reveal property toward a circle of maxRadius at the given centre, and
   * runs a platform circular reveal over the same span alongside it. The target must be a View,
   * because it is cast, and it must already hold a RevealInfo.
   */
  public static Animator createRevealAnimator(CircularRevealWidget target, float centerX, float centerY,
                                              float maxRadius) {
    final ObjectAnimator animator =
        ObjectAnimator.ofObject(
            target,
            CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
            CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
            new CircularRevealWidget.RevealInfo(centerX, centerY, maxRadius));

    // The current reveal state supplies the start radius of the platform reveal, so it must be set
    // before this call.
    CircularRevealWidget.RevealInfo revealInfo = target.getRevealInfo();
    if (revealInfo == null) {
      throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
    }

    final Animator revealAnimator =
        ViewAnimationUtils.createCircularReveal(
            (View) target, (int) centerX, (int) centerY, revealInfo.radius, maxRadius);

      final AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(animator, revealAnimator);

    return animatorSet;
  }

  public static int resolveThemeAttrOrDefault(Context context, int attr, int defaultValue){
    TypedValue typedValue = resolveAttrValue(context, attr);
    // Returns typedValue.data without checking its type, so the caller must know which kind of
    // data the attribute holds.
    return typedValue != null ? typedValue.data : defaultValue;
  }

  public static boolean getThemeBoolean(Context context,int attr,boolean defaultValue){
    TypedValue typedValue = resolveAttrValue(context,attr);
    // The default is used both when the attribute is missing and when it resolves to a value that
    // is not a boolean.
    return typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN
      ? typedValue.data != 0
      : defaultValue;
  }

  /**
   * A resource reference is resolved through AppCompatResources first, which can load state lists
   * on older platforms. Only when there is no reference, or that lookup gives null, does it fall
   * back to the TypedArray's own value, which may be null.
   */
  public static ColorStateList getColorStateListOrRes(Context context, TypedArray attributes,int index){
    if (attributes.hasValue(index)){
      int resourceId = attributes.getResourceId(index,0);
      if (resourceId != 0 ){
        ColorStateList value = AppCompatResources.getColorStateList(context,resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    return attributes.getColorStateList(index);
  }

  /**
   * Same order as getColorStateListOrRes: a resource id is loaded through AppCompatResources, and
   * otherwise the TypedArray's own drawable is used.
   */
  public static Drawable getDrawableOrRes(Context context, TypedArray attributes,int index){
    if (attributes.hasValue(index)){
      int resourceId = attributes.getResourceId(index,0);
      if (resourceId != 0 ){
        Drawable value = AppCompatResources.getDrawable(context,resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    return attributes.getDrawable(index);
  }

  public static TypedValue resolveAttrValue(Context context,int attr){
    TypedValue value = new TypedValue();
    // Passing true follows references, so an attribute that points to another resource yields the
    // final value; null means the theme does not define it.
    if(context.getTheme().resolveAttribute(attr,value,true)){
      return value;
    }else {
      return null;
    }
  }

  /**
   * Version of getColorStateListOrRes for TintTypedArray, with the same lookup order.
   */
  public static ColorStateList readColorStateList(Context context,TintTypedArray attrs,int index ){
    if (attrs.hasValue(index)) {
      int resourceId = attrs.getResourceId(index,0);
      if(resourceId != 0)  {
        ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
        if(value != null){
          return value;
        }
      }
    }
    return attrs.getColorStateList(index);
  }

  /**
   * Scales by the display density; on a density of 2.0, 8dp gives 16.0 px.
   */
  public static float dpToPx(Context context, int dp) {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  public static boolean isRtl(View view){
    return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
  }

  /**
   * Unlike resolveThemeAttrOrDefault, a missing attribute is an error, and the message names the
   * attribute's resource and the calling component.
   */
  public static int getThemeAttrOrThrow(Context context, int attr, String errorMessageComponent){
    TypedValue value = new TypedValue();
    if(context.getTheme().resolveAttribute(attr,value,true)){
      return value.data;
    }else{
      throw new IllegalArgumentException(
          String.format(
              "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
              errorMessageComponent, context.getResources().getResourceName(attr)));
    }
  }

  /**
   * Only MaterialShapeDrawable backgrounds are affected, and the setter runs only when the value
   * changes.
   */
  public static void setElevation(View view,float elevation){
    Drawable drawable = view.getBackground();
      if(drawable instanceof MaterialShapeDrawable){
        MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) drawable;
        if(shapeDrawable.getElevation() != elevation){
          shapeDrawable.setElevation(elevation);
        }
      }
  }

  /**
   * Rethrows errors the app should not try to recover from, as their own types; any other
   * throwable returns normally so the caller can handle it.
   */
  public static void throwIfFatal(Throwable t) {
    if (t instanceof VirtualMachineError) {
      throw (VirtualMachineError) t;
    } else if (t instanceof ThreadDeath) {
      throw (ThreadDeath) t;
    } else if (t instanceof LinkageError) {
      throw (LinkageError) t;
    }
  }

  /**
   * Reads the framework dimension through the BarManager singleton's Context, so the manager must
   * be set up before this call.
   */
  public static int getStatusBarHeight(){
    return getAndroidDimension(BarManager.Holder.MANAGER.getContext(), "status_bar_height");
  }

  public static int getNavigationBarHeight(){
    BarManager manager = BarManager.Holder.MANAGER;
    // The configured NavBarCheck decides; when it reports no bar shown the height is 0 even though
    // the resource exists.
    boolean hasNavigationBar = manager.getNavBarCheck().isNavBarShown(manager.getContext());
    return hasNavigationBar
        ? getAndroidDimension(manager.getContext(), "navigation_bar_height")
        : 0;
  }

  /** 读取系统 dimen 资源的像素值 */
  public static int getAndroidDimension(Context context, String name) {
    // getIdentifier returns 0 for an unknown name, and looking up id 0 throws
    // Resources.NotFoundException.
    return context.getResources().getDimensionPixelSize(
        context.getResources().getIdentifier(name, "dimen", "android"));
  }

  /**
   * Unknown family values fall back to rounded corners, the same as CornerFamily.ROUNDED.
   */
  public static CornerTreatment createCornerTreatment(int cornerFamily){
    switch (cornerFamily){
      case CornerFamily.ROUNDED:
        return new RoundedCornerTreatment();
      case CornerFamily.CUT:
        return new CutCornerTreatment();
      default:
        return new RoundedCornerTreatment();
    }
  }

  public static PorterDuffColorFilter createTintFilter(
      Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
    // Returns null, meaning no filter, when either the tint or the mode is missing.
    if (tint == null || tintMode == null) {
      return null;
    }

    // The tint is chosen for the drawable's current state, so the filter must be rebuilt when that
    // state changes; states with no color give transparent.
    int tintColor = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
    return new PorterDuffColorFilter(tintColor, tintMode);
  }

  /**
   * Values not listed return defaultMode unchanged.
   */
  public static PorterDuff.Mode toPorterDuffMode(int value,PorterDuff.Mode defaultMode){
    switch (value) {
      case 3:
        return PorterDuff.Mode.SRC_OVER;
      case 5:
        return PorterDuff.Mode.SRC_IN;
      case 9:
        return PorterDuff.Mode.SRC_ATOP;
      case 14:
        return PorterDuff.Mode.MULTIPLY;
      case 15:
        return PorterDuff.Mode.SCREEN;
      case 16:
        return PorterDuff.Mode.ADD;
      default:
        return defaultMode;
    }
  }

  /**
   * Rounds up to a power of two: 5 gives 4 leading-zero-free bits after subtracting one, so 1 << 3
   * = 8; 8 stays 8 and 1 stays 1. Java masks the shift to 5 bits, so 0 gives 1, and inputs above
   * 2^30 give Integer.MIN_VALUE.
   */
  public static int nextPowerOfTwo(int number) {
    return 1 << (32 - Integer.numberOfLeadingZeros(number - 1));
  }

  public static void playAllTogether(AnimatorSet animatorSet, List<Animator> animatorsToPlay) {
    long totalDuration = 0;
    for (int i = 0, count = animatorsToPlay.size(); i < count; i++) {
      Animator animator = animatorsToPlay.get(i);
      // The length of each child counts its start delay plus its duration.
      long duration = animator.getStartDelay() + animator.getDuration();
      totalDuration = Math.max(totalDuration, duration);
    }
    // A no-op animator as long as the longest child is placed first, so the set runs for that full
    // span.
    Animator dummy = ValueAnimator.ofInt(0, 0);
    dummy.setDuration(totalDuration);
    // The caller's list is changed, so it must be mutable; a fixed-size or unmodifiable list
    // throws here.
    animatorsToPlay.add(0, dummy);
    animatorSet.playTogether(animatorsToPlay);
  }

  /**
   * Encrypts the UTF-8 bytes of str with AES under a fixed key, then Base64-encodes and
   * URL-encodes the result so it can go into a query string. Any failure, including a missing
   * cipher provider, is printed and returns null.
   */
  public static String encryptParam(String str){
    String key = "YOUR_AES_KEY_16B";
    byte[] aesKey = key.getBytes(StandardCharsets.UTF_8);
    SecretKeySpec spec = new SecretKeySpec(aesKey,"AES");
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
      cipher.init(Cipher.ENCRYPT_MODE,spec);
      byte[] bytes = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));
      return URLEncoder.encode(new String(Base64.encode(bytes,Base64.DEFAULT)),"UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /** 校验手机号格式 */
  public static boolean isPhoneNumber(String s) {
    // Needs exactly 11 digits: a leading 1, then a two-digit block from the listed set, then 8
    // more digits. Anchors make find() match the whole string, so "13812345678" passes and any
    // extra character fails.
    return Pattern.compile("^[1]([3][0-9]{1}|50|51|52|53|54|55|56|57|58|59|45|66|71|75|76|72|95|98|47|49|91|93|99|77|73|80|81|82|83|84|85|86|87|88|89)[0-9]{8}$")
        .matcher(s).find();
  }
}
