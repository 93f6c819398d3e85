/*
 * Turns downloaded ad configuration into runtime objects. It parses a JSON configuration into an
 * UpdateItem that holds one ExtraConfig of global settings and a sorted list of DownloadThread
 * entries. For each entry, getNetworkAdapter looks the type up in RationRegistry and then branches
 * on whether a notice is shown and on the ad type reported by the context's config center.
 * Depending on the mode, it reflectively constructs an SDK, API, S2S or custom event adapter
 * class, and unsupported choices give null. The only instance state is the last animation built by
 * createAnimation, which makes transition animations sized from a view group.
 */
package com.tencent.mm.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.tencent.mm.animation.FlipAnimation;
import com.tencent.mm.ui.MmLayout;
import com.tencent.mm.controller.configuration.UpdateItem;
import com.tencent.mm.controller.customevent.CustomEventConfig;
import com.tencent.mm.model.RationInfo;
import com.tencent.mm.model.config.DownloadThread;
import com.tencent.mm.model.config.ExtraConfig;
import com.tencent.mm.util.DisplayUtils;
import com.tencent.mm.util.Logger;
import com.tencent.mm.util.RationRegistry;
import com.tencent.mm.itl.AdContext;
import com.tencent.mm.itl.CustomEventLoader;
import com.tencent.mm.itl.MmItlLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterFactory {
  /**
   * Holds the animation most recently built by createAnimation; each call overwrites it, so every
   * caller sharing one factory instance shares this reference.
   */
  private Animation animation;

  /**
   * Logs the entry's type as unsupported and always returns null, so callers can assign its result
   * to adapter in a single step.
   */
  private static AdNetworkAdapter getUnsupportedAdapter(DownloadThread thread) {
    Logger.e("AdsMOGO SDK", "Unsupported ration type: " + thread.type);
    return null;
  }

  /**
   * Returns a new adapter for dThread, or null when no class fits or construction fails.
   * isNoticeShow is tested before the ad type, so a notice request never reaches the ad type 32, 8
   * or 128 branches. The method can change dThread.type, and that change is visible to the caller.
   */
  public static AdNetworkAdapter getNetworkAdapter(AdContext atx, DownloadThread dThread, boolean isNoticeShow)
  {
    // Every S2S adapter built here receives this value, so all of them are marked as fallbacks.
    boolean fallback = true;

    AdNetworkAdapter adapter = null;
    // Types 1000 to 1499 mark S2S entries, the same range parseRations uses to set isS2s.
    // Subtracting 1000 maps such a type to its registry key, so 1027 becomes 27. Every S2S path
    // below adds 1000 back before building the adapter, so that adapter sees 1027 again.
    if ((dThread.type >= 1000) && (dThread.type < 1500)) {
      dThread.type -= 1000;
    }

    RationInfo ri = RationRegistry.getRation(dThread.type);

    if (ri == null) {
      // With no registry entry, only S2S entries can still get an adapter: a fixed S2S class for
      // notices, or a fixed class for ad type 128. Any other ad type leaves adapter null without
      // logging.
      if (dThread.isS2s) {
        dThread.type += 1000;
        if (isNoticeShow)
          adapter = instantiateAdapter("com.tencent.mm.adp.a2.MmS2sAdapter", atx, dThread);
        else if (atx.getMmConfigCenter().getAdType() == 128) {
          adapter = instantiateAdapter("com.tencent.mm.adp.a2.MmItlAdapter", atx, dThread);
        }
        // The null check is needed because instantiateAdapter returns null on any reflection
        // failure.
        if (adapter != null) {
          adapter.setFallback(fallback);
        }
      } else {
        adapter = getUnsupportedAdapter(dThread);
      }
    } else if (isNoticeShow)
    {
      // Mode 0 uses only the SDK class. Class.forName throws when that class is not on the
      // classpath, so the catch block below is the real fallback path: S2S entries switch to the
      // S2S class and all others are unsupported.
      if (ri.noticeMode == 0) {
        try {
          Class classes = Class.forName(ri.noticeSdkClass);
          if (classes != null) {
            Logger.d("AdsMOGO SDK", "getNetworkAdapter classes != null");
            adapter = instantiateAdapter(ri.noticeSdkClass, atx, dThread);
          } else {
            Logger.d("AdsMOGO SDK", "getNetworkAdapter classes == null");
            adapter = getUnsupportedAdapter(dThread);
          }
        }
        catch (Exception e)
        {
          // The type goes back to its 1000-based form before the S2S adapter is constructed,
          // because the adapter reads it from dThread.
          if (dThread.isS2s) {
            dThread.type += 1000;
            adapter = instantiateAdapter(ri.noticeS2sClass, atx, dThread);
            if (adapter != null) {
              adapter.setFallback(fallback);
            }
          } else {
            adapter = getUnsupportedAdapter(dThread);
          }

        }

      } else if (ri.noticeMode == 2) {
        try {
          Class classes = Class.forName(ri.noticeSdkClass);
          if (classes != null)
            adapter = instantiateAdapter(ri.noticeSdkClass, atx, dThread);
          else {
            adapter = instantiateAdapter(ri.noticeApiClass, atx, dThread);
          }
        }
        catch (Exception e)
        {
          if (dThread.isS2s) {
            dThread.type += 1000;
            adapter = instantiateAdapter(ri.noticeS2sClass, atx, dThread);
            if (adapter != null)
              adapter.setFallback(fallback);
          }
          else if (isSupported(atx, dThread))
            adapter = instantiateAdapter(ri.noticeApiClass, atx, dThread);
          else {
            adapter = getUnsupportedAdapter(dThread);
          }

        }

      }
      else if (ri.noticeMode == 1) {
        if (dThread.isS2s) {
          dThread.type += 1000;
          adapter = instantiateAdapter(ri.noticeS2sClass, atx, dThread);
          if (adapter != null)
            adapter.setFallback(fallback);
        }
        else {
          adapter = instantiateAdapter(ri.noticeApiClass, atx, dThread);
        }

      }
      else if (ri.noticeMode == 3) {
        // The cast requires atx to be an MmLayout. Types 81, 82 and 83 map to the three custom
        // event platforms, and any other type is unsupported.
        CustomEventConfig customEventConfig = ((MmLayout)atx).getCustomEventConfig();
        if (customEventConfig == null) {
          adapter = getUnsupportedAdapter(dThread);
        } else {
          CustomEventPlatform platform = null;
          switch (dThread.type) {
          case 81:
            platform = CustomEventPlatform.MmCustomEventPlatform_1;
            break;
          case 82:
            platform = CustomEventPlatform.MmCustomEventPlatform_2;
            break;
          case 83:
            platform = CustomEventPlatform.MmCustomEventPlatform_3;
            break;
          default:
            break;
          }
          if (platform == null) {
            adapter = getUnsupportedAdapter(dThread);
          } else {
            // Any exception while building the adapter is logged and the entry is treated as
            // unsupported. This includes a NullPointerException from getName when no class is
            // registered for the platform.
            Class tmpClass = customEventConfig.getPlatformClass(platform);
            try {
              adapter = instantiateAdapter(tmpClass.getName(), atx, dThread);
            } catch (Exception e) {
              Logger.e("AdsMOGO SDK", "CustomEvemtPlatformClass newInstance,error= " + e.getMessage());
              adapter = getUnsupportedAdapter(dThread);
            }
          }
        }
      } else {
        adapter = getUnsupportedAdapter(dThread);
      }
    }
    else if (atx.getMmConfigCenter().getAdType() == 32) {
      if (ri.modeForType32 == 0) {
        try {
          Class classes = Class.forName(ri.sdkClassForType32);
          if (classes != null) {
            Logger.d("AdsMOGO SDK", "getNetworkAdapter classes != null");
            adapter = instantiateAdapter(ri.sdkClassForType32, atx, dThread);
          } else {
            Logger.d("AdsMOGO SDK", "getNetworkAdapter classes == null");
            adapter = getUnsupportedAdapter(dThread);
          }
        }
        catch (Exception e)
        {
          adapter = getUnsupportedAdapter(dThread);
        }
      }
      else if (ri.modeForType32 == 2) {
        try {
          Class classes = Class.forName(ri.sdkClassForType32);
          if (classes != null)
            adapter = instantiateAdapter(ri.sdkClassForType32, atx, dThread);
          else {
            adapter = instantiateAdapter(ri.apiClassForType32, atx, dThread);
          }
        }
        catch (Exception e)
        {
          // The API fallback is used only when isSupported accepts the entry; otherwise the entry
          // is unsupported.
          if (isSupported(atx, dThread))
            adapter = instantiateAdapter(ri.apiClassForType32, atx, dThread);
          else
            adapter = getUnsupportedAdapter(dThread);
        }
      }
      else if (ri.modeForType32 == 1) {
        adapter = instantiateAdapter(ri.apiClassForType32, atx, dThread);
      } else {
        adapter = getUnsupportedAdapter(dThread);
      }
    }
    else if (atx.getMmConfigCenter().getAdType() == 8) {
      if (ri.modeForType8 == 0) {
        try {
          Class classes = Class.forName(ri.sdkClassForType8);
          if (classes != null) {
            Logger.d("AdsMOGO SDK", "getNetworkAdapter classes != null");
            adapter = instantiateAdapter(ri.sdkClassForType8, atx, dThread);
            // The flag is applied only after the null check, since a failed instantiation yields
            // null.
            if ((adapter != null) && (ri.refreshFlagForType8 == 0)) {
              adapter.setAutoRefresh(false);
            }
          } else {
            Logger.d("AdsMOGO SDK", "getNetworkAdapter classes == null");
            adapter = getUnsupportedAdapter(dThread);
          }

        }
        catch (Exception e)
        {
          adapter = getUnsupportedAdapter(dThread);
        }
      }
      else if (ri.modeForType8 == 2) {
        try {
          Class classes = Class.forName(ri.sdkClassForType8);
          if (classes != null) {
            adapter = instantiateAdapter(ri.sdkClassForType8, atx, dThread);
            if ((adapter != null) && (ri.refreshFlagForType8 == 0)) {
              adapter.setAutoRefresh(false);
            }
          } else {
            adapter = instantiateAdapter(ri.apiClassForType8, atx, dThread);
            if ((adapter != null) && (ri.refreshFlagForType8 == 0)) {
              adapter.setAutoRefresh(false);
            }
          }

        }
        catch (Exception e)
        {
          if (isSupported(atx, dThread)) {
            adapter = instantiateAdapter(ri.apiClassForType8, atx, dThread);
            if ((adapter != null) && (ri.refreshFlagForType8 == 0))
              adapter.setAutoRefresh(false);
          }
          else {
            adapter = getUnsupportedAdapter(dThread);
          }
        }
      }
      else if (ri.modeForType8 == 1) {
        adapter = instantiateAdapter(ri.apiClassForType8, atx, dThread);
        if ((adapter != null) && (ri.refreshFlagForType8 == 0))
          adapter.setAutoRefresh(false);
      }
      else {
        adapter = getUnsupportedAdapter(dThread);
      }
    } else if (atx.getMmConfigCenter().getAdType() == 128) {
      if (ri.defaultMode == 0) {
        try {
          Class classes = Class.forName(ri.defaultSdkClass);
          if (classes != null) {
            Logger.d("AdsMOGO SDK", "getNetworkAdapter classes != null");
            adapter = instantiateAdapter(ri.defaultSdkClass, atx, dThread);
            if ((adapter != null) && (ri.defaultRefreshFlag == 0)) {
              adapter.setAutoRefresh(false);
            }
          } else {
            Logger.d("AdsMOGO SDK", "getNetworkAdapter classes == null");
            adapter = getUnsupportedAdapter(dThread);
          }

        }
        catch (Exception e)
        {
          // Only S2S entries are rescued when the SDK class is missing; they also get the fallback
          // mark and, if defaultRefreshFlag is 0, have auto refresh turned off.
          if (dThread.isS2s) {
            dThread.type += 1000;
            adapter = instantiateAdapter(ri.defaultS2sClass, atx, dThread);
            if (adapter != null) {
              adapter.setFallback(fallback);
              if (ri.defaultRefreshFlag == 0)
                adapter.setAutoRefresh(false);
            }
          } else {
            adapter = getUnsupportedAdapter(dThread);
          }
        }
      }
      else if (ri.defaultMode == 2) {
        try {
          Class classes = Class.forName(ri.defaultSdkClass);
          if (classes != null) {
            adapter = instantiateAdapter(ri.defaultSdkClass, atx, dThread);
            if ((adapter != null) && (ri.defaultRefreshFlag == 0)) {
              adapter.setAutoRefresh(false);
            }
          } else {
            adapter = instantiateAdapter(ri.defaultApiClass, atx, dThread);
            if ((adapter != null) && (ri.defaultRefreshFlag == 0)) {
              adapter.setAutoRefresh(false);
            }
          }

        }
        catch (Exception e)
        {
          // The S2S class is tried first, before the isSupported check, so an S2S entry never
          // reaches the API fallback in this branch.
          if (dThread.isS2s) {
            dThread.type += 1000;
            adapter = instantiateAdapter(ri.defaultS2sClass, atx, dThread);
            if (adapter != null) {
              adapter.setFallback(fallback);
              if (ri.defaultRefreshFlag == 0)
                adapter.setAutoRefresh(false);
            }
          }
          else if (isSupported(atx, dThread)) {
            adapter = instantiateAdapter(ri.defaultApiClass, atx, dThread);
            if ((adapter != null) && (ri.defaultRefreshFlag == 0))
              adapter.setAutoRefresh(false);
          }
          else {
            adapter = getUnsupportedAdapter(dThread);
          }
        }
      }
      else if (ri.defaultMode == 1) {
        if (dThread.isS2s) {
          dThread.type += 1000;
          adapter = instantiateAdapter(ri.defaultS2sClass, atx, dThread);
          if (adapter != null) {
            adapter.setFallback(fallback);
            if (ri.defaultRefreshFlag == 0)
              adapter.setAutoRefresh(false);
          }
        }
        else {
          adapter = instantiateAdapter(ri.defaultApiClass, atx, dThread);
          if ((adapter != null) && (ri.defaultRefreshFlag == 0))
            adapter.setAutoRefresh(false);
        }
      }
      else if (ri.defaultMode == 3) {
        // Here the cast requires atx to be an MmItlLayout, and the platform class comes from its
        // CustomEventLoader rather than from a CustomEventConfig.
        CustomEventLoader customEventLoader = ((MmItlLayout)atx).getCustomEventLoader();
        if (customEventLoader == null) {
          adapter = getUnsupportedAdapter(dThread);
        } else {
          CustomEventPlatform platform = null;
          switch (dThread.type) {
          case 81:
            platform = CustomEventPlatform.MmCustomEventPlatform_1;
            break;
          case 82:
            platform = CustomEventPlatform.MmCustomEventPlatform_2;
            break;
          case 83:
            platform = CustomEventPlatform.MmCustomEventPlatform_3;
            break;
          default:
            break;
          }
          if (platform == null) {
            adapter = getUnsupportedAdapter(dThread);
          } else {
            Class tmpClass = customEventLoader.getPlatformClass(platform);
            try {
              adapter = instantiateAdapter(tmpClass.getName(), atx, dThread);
            } catch (Exception e) {
              Logger.e("AdsMOGO SDK", "CustomEvemtPlatformClass newInstance,error= " + e.getMessage());
              adapter = getUnsupportedAdapter(dThread);
            }
          }
        }
      } else {
        adapter = getUnsupportedAdapter(dThread);
      }
    }
    else if (ri.defaultMode == 0) {
      try {
        Class classes = Class.forName(ri.defaultSdkClass);
        if (classes != null) {
          Logger.d("AdsMOGO SDK", "getNetworkAdapter classes != null");
          adapter = instantiateAdapter(ri.defaultSdkClass, atx, dThread);
        } else {
          Logger.d("AdsMOGO SDK", "getNetworkAdapter classes == null");
          adapter = getUnsupportedAdapter(dThread);
        }

      }
      catch (Exception e)
      {
        adapter = getUnsupportedAdapter(dThread);
      }
    } else if (ri.defaultMode == 2) {
      try {
        Class classes = Class.forName(ri.defaultSdkClass);
        if (classes != null)
          adapter = instantiateAdapter(ri.defaultSdkClass, atx, dThread);
        else {
          adapter = instantiateAdapter(ri.defaultApiClass, atx, dThread);
        }
      }
      catch (Exception e)
      {
        if (isSupported(atx, dThread))
          adapter = instantiateAdapter(ri.defaultApiClass, atx, dThread);
        else
          adapter = getUnsupportedAdapter(dThread);
      }
    }
    else if (ri.defaultMode == 1) {
      // Unlike mode 2, mode 1 builds the API class directly, without consulting isSupported.
      adapter = instantiateAdapter(ri.defaultApiClass, atx, dThread);
    } else {
      adapter = getUnsupportedAdapter(dThread);
    }
    // A null result covers unsupported types, classes that cannot be loaded and constructors that
    // fail.
    return adapter;
  }

  /**
   * Loads className and calls its public constructor taking (AdContext, DownloadThread). The six
   * listed reflection exceptions, including one thrown inside the constructor itself, are caught
   * silently and turn into a null return without logging.
   */
  private static AdNetworkAdapter instantiateAdapter(String className, AdContext atx, DownloadThread dThread)
  {
    try
    {
      Class rationAdapterClass = Class.forName(className);
      Constructor rationAdapterCtor = rationAdapterClass.getConstructor(new Class[] { AdContext.class, DownloadThread.class });
      return (AdNetworkAdapter)rationAdapterCtor.newInstance(new Object[] { atx, dThread });
    }
    catch (ClassNotFoundException e)
    {
    }
    catch (SecurityException e)
    {
    }
    catch (NoSuchMethodException e)
    {
    }
    catch (InvocationTargetException e)
    {
    }
    catch (IllegalAccessException e)
    {
    }
    catch (InstantiationException e)
    {
    }
    return null;
  }

  /**
   * Returns null when either argument is empty, or when either the global settings or the ration
   * list cannot be read. Otherwise it returns an UpdateItem carrying both, plus countryCode. Each
   * section is looked up under a short key first and a long key second: app then extra, and rts
   * then rations.
   */
  public static UpdateItem parseConfiguration(String jsonString, String countryCode) {
    UpdateItem updateItem = new UpdateItem();
    // TextUtils.isEmpty treats both null and zero-length strings as empty, so either of them
    // produces a null result.
    if ((TextUtils.isEmpty(jsonString)) || (TextUtils.isEmpty(countryCode))) {
      Logger.d("AdsMOGO SDK", "parseConfigurationString json or countryCode is null");
      updateItem = null;
    }
    else {
      ArrayList ration = null;
      JSONObject json = null;
      ExtraConfig extra = null;
      try
      {
        Logger.log("AdsMOGO SDK", "parseJson is :" + jsonString + " \n countryCode is :" + countryCode);
        json = new JSONObject(jsonString);
        // The inner catch takes any exception from the short key, so a missing app object falls
        // through to extra. If extra is also missing, that JSONException reaches the outer catch
        // and extra stays null.
        try {
          extra = parseExtraConfig(json.getJSONObject("app"));
        } catch (Exception e) {
          extra = parseExtraConfig(json.getJSONObject("extra"));
        }
        // parseRations handles its own JSON errors, so it is in practice getJSONArray failing on
        // rts that drives this fallback to rations.
        try {
          ration = parseRations(json.getJSONArray("rts"));
        } catch (Exception e) {
          ration = parseRations(json.getJSONArray("rations"));
        }
      } catch (JSONException e) {
        Logger.logException("AdsMOGO SDK", "Unable to parse response from JSON. This may or may not be fatal.", e);
      }
      catch (NullPointerException e) {
        Logger.logException("AdsMOGO SDK", "Unable to parse response from JSON. This may or may not be fatal.", e);
      }

      // A failure in either section discards the whole result, even when the other section parsed
      // fully.
      if ((extra == null) || (ration == null) || (countryCode == null))
        updateItem = null;
      else {
        updateItem.setExtra(extra);
        updateItem.setRations(ration);
        updateItem.setCountryCode(countryCode);
      }
    }

    return updateItem;
  }

  /**
   * Fills an ExtraConfig field by field, each in its own try block, so a bad or missing key
   * affects only that field. Most fields try a short key, then a long key, then a fixed default.
   * If an exception escapes to the outer catch, it is logged and the object is returned with
   * whatever was set so far.
   */
  public static ExtraConfig parseExtraConfig(JSONObject extraJson) {
    ExtraConfig extra = new ExtraConfig();
    try
    {
      try {
        extra.insc = extraJson.getInt("insc");
      } catch (Exception e) {
        try {
          // The fallback key c is also the first key read for cycleTime below, so a config that
          // has c but no insc sets both fields from c.
          extra.insc = extraJson.getInt("c");
        } catch (Exception e1) {
          extra.insc = 30;
        }
      }
      try {
        extra.tr = extraJson.getInt("tr");
      } catch (Exception e) {
        extra.tr = 0;
      }
      try {
        extra.ib = extraJson.getInt("ib");
      } catch (Exception e) {
        extra.ib = 1;
      }
      try {
        // ach is given in seconds and stored in milliseconds, so 5 becomes 5000. A missing key
        // logs an error and stores 0.
        extra.achMillis = (extraJson.getInt("ach") * 1000);
      } catch (Exception e) {
        Logger.e("AdsMOGO SDK", "No ach node");
        extra.achMillis = 0;
      }
      try {
        extra.cn = extraJson.getInt("cn");
      } catch (Exception e) {
        extra.cn = 1;
      }

      try {
        extra.ias = extraJson.getInt("ias");
      } catch (Exception e) {
        extra.ias = 1;
      }

      try
      {
        extra.addl = extraJson.getInt("addl");
      } catch (Exception e) {
        extra.addl = 0;
      }

      try
      {
        // Each element is cast to String. On the first element that is not a string, the cast
        // throws and the loop stops, but the URLs added before it stay in the list.
        JSONArray jsUrlArray = extraJson.getJSONArray("jsurl");
        for (int i = 0; i < jsUrlArray.length(); i++)
          extra.jsUrls.add((String)jsUrlArray.get(i));
      }
      catch (Exception e) {
        Logger.e("AdsMOGO SDK", "jsurl");
      }

      try
      {
        extra.cycleTime = extraJson.getInt("c");
      }
      catch (Exception e) {
        try {
          extra.cycleTime = extraJson.getInt("cycle_time");
        } catch (Exception e1) {
          extra.cycleTime = 30;
        }
      }
      try {
        extra.bai = extraJson.getInt("bai");
      }
      catch (Exception e) {
        extra.bai = 1;
      }
      try {
        extra.locationOn = extraJson.getInt("l");
      } catch (Exception e) {
        try {
          extra.locationOn = extraJson.getInt("location_on"); } catch (Exception e1) {
          extra.locationOn = 1;
        }
      }
      try {
        extra.transition = extraJson.getInt("t"); } catch (Exception e) {
        try {
          extra.transition = extraJson.getInt("transition"); } catch (Exception e1) {
          extra.transition = 6;
        }
      }
      try {
        extra.improveClick = extraJson.getInt("clk"); } catch (Exception e) {
        try {
          extra.improveClick = extraJson.getInt("improve_click"); } catch (Exception e1) {
          extra.improveClick = 1;
        }
      }
      try {
        extra.closeAdOn = extraJson.getInt("clo"); } catch (Exception e) {
        try {
          extra.closeAdOn = extraJson.getInt("closead_on"); } catch (Exception e1) {
          extra.closeAdOn = 0;
        }
      }
      try {
        extra.adf = extraJson.getInt("adf");
      } catch (Exception e) {
        extra.adf = 0;
      }
      try {
        extra.timestamp = extraJson.getString("ts");
      } catch (Exception e) {
        try {
          extra.timestamp = extraJson.getString("timestamp");
        } catch (Exception e1) {
          extra.timestamp = "";
        }
      }
      // An empty ver string gives -1. A non-numeric ver makes Integer.valueOf throw, which sends
      // control to the version key, where the same rules apply, and finally to -1.
      try {
        if (TextUtils.isEmpty(extraJson.getString("ver")))
          extra.version = -1;
        else
          extra.version = Integer.valueOf(extraJson.getString("ver")).intValue();
      }
      catch (Exception e) {
        try {
          if (TextUtils.isEmpty(extraJson.getString("version")))
            extra.version = -1;
          else {
            extra.version = Integer.valueOf(extraJson.getString("version")).intValue();
          }
        }
        catch (Exception e1) {
          extra.version = -1;
        }
      }
      // sdkVersion uses the same scheme with the sdk and sdkver keys, but every failure gives 0
      // instead of -1.
      try {
        if (TextUtils.isEmpty(extraJson.getString("sdk")))
          extra.sdkVersion = 0;
        else
          extra.sdkVersion = Integer.valueOf(extraJson.getString("sdk")).intValue();
      }
      catch (Exception e) {
        try {
          if (TextUtils.isEmpty(extraJson.getString("sdkver")))
            extra.sdkVersion = 0;
          else {
            extra.sdkVersion = Integer.valueOf(extraJson.getString("sdkver")).intValue();
          }
        } catch (Exception e1) {
          extra.sdkVersion = 0;
        }
      }
      try {
        extra.packageName = extraJson.getString("pk");
      } catch (Exception e) {
        try {
          extra.packageName = extraJson.getString("package");
        } catch (Exception e1) {
          extra.packageName = "";
        }
      }
      // bc is stored exactly as given. Otherwise background_color_rgb is read as a string, parsed
      // as a JSON object with red, green and blue, and joined into six uppercase hex digits; red
      // 255, green 128, blue 0 gives FF8000. Any failure gives 000000.
      try {
        extra.backgroundColor = extraJson.getString("bc");
      }
      catch (Exception e) {
        try {
          JSONObject colorJson = new JSONObject(extraJson.getString("background_color_rgb"));
          extra.backgroundColor = toHexColor(colorJson.getInt("red"), colorJson.getInt("green"), colorJson.getInt("blue"));
          Logger.d("AdsMOGO SDK", "background_color is :" + extra.backgroundColor);
        } catch (Exception e1) {
          extra.backgroundColor = "000000";
        }
      }
      // Text colour follows the same two-step scheme with tc and text_color_rgb, but its default
      // is FFFFFF.
      try {
        extra.textColor = extraJson.getString("tc");
      }
      catch (Exception e) {
        try {
          JSONObject colorJson = new JSONObject(extraJson.getString("text_color_rgb"));
          extra.textColor = toHexColor(colorJson.getInt("red"), colorJson.getInt("green"), colorJson.getInt("blue"));
          Logger.d("AdsMOGO SDK", "text_color is :" + extra.textColor);
        } catch (Exception e1) {
          extra.textColor = "FFFFFF";
        }
      }
      try {
        // Only an explicit 0 gives false. Any other integer, a missing key or a non-integer value
        // all give true.
        int i = extraJson.getInt("cl");
        if (i == 0)
          extra.cl = false;
        else
          extra.cl = true;
      }
      catch (Exception e) {
        extra.cl = true;
      }
      try {
        extra.br = extraJson.getString("br");
      } catch (Exception e) {
        extra.br = "";
      }
    } catch (Exception e) {
    	Logger.logException("AdsMOGO SDK", "Exception in parsing config.extra JSON. This may or may not be fatal.", e);
    }

    return extra;
  }

  /**
   * Formats the low 8 bits of value as two uppercase hex digits. Masking with 0xFF keeps
   * out-of-range input to one byte: 300 gives 2C and -1 gives FF. 10 gives a, which is padded to
   * 0a and uppercased to 0A.
   */
  private static String toHexByte(int value) {
    String hex = "00";
    try
    {
      StringBuilder builder = new StringBuilder(Integer.toHexString(value & 0xFF));
      // pad single hex digits with a leading zero
      while (builder.length() < 2)
        builder.insert(0, "0");
      hex = builder.toString().toUpperCase();
    }
    catch (Exception e) {
    }
    return hex;
  }

  /**
   * Joins the channels in red, green, blue order with no prefix, so (0, 0, 255) gives 0000FF.
   */
  private static String toHexColor(int red, int green, int blue) {
    return toHexByte(red) + toHexByte(green) + toHexByte(blue);
  }

  /**
   * Builds one DownloadThread per array element and returns the list sorted by DownloadThread's
   * natural ordering. Only ate, t/testmodel and to are optional. id, type, name, weight, priority
   * and key must each appear under one of their two keys. When both keys are missing, the
   * JSONException leaves the loop, so later entries are dropped while earlier ones are kept and
   * still sorted.
   */
  public static ArrayList<DownloadThread> parseRations(JSONArray jRationsArray) {
    ArrayList rations = new ArrayList();
    try
    {
      for (int i = 0; i < jRationsArray.length(); i++) {
        JSONObject rationJson = jRationsArray.getJSONObject(i);
        if (rationJson != null) {
          DownloadThread rationLocal = new DownloadThread();
          // type starts at -1 and also serves as the default for ate, so an entry without ate gets
          // -1.
          int type = -1;

          try {
            rationLocal.ate = rationJson.getInt("ate");
          } catch (Exception e) {
            rationLocal.ate = type;
          }
          try {
            rationLocal.id = rationJson.getString("id");
          } catch (Exception e) {
            rationLocal.id = rationJson.getString("nid");
          }
          try
          {
            type = rationJson.getInt("ty");
          } catch (Exception e) {
            type = rationJson.getInt("type");
          }
          // Types 1000 to 1499 flag an S2S entry. The type is stored unchanged here, and
          // getNetworkAdapter strips the 1000 later for its registry lookup.
          if ((type >= 1000) && (type < 1500)) {
            rationLocal.isS2s = true;
          }
          rationLocal.type = type;
          try {
            rationLocal.name = rationJson.getString("n");
          } catch (Exception e) {
            rationLocal.name = rationJson.getString("nname");
          }
          try {
            rationLocal.weight = rationJson.getInt("w");
          } catch (Exception e) {
            rationLocal.weight = rationJson.getInt("weight");
          }
          try {
            rationLocal.priority = rationJson.getInt("p");
          } catch (Exception e) {
            rationLocal.priority = rationJson.getInt("priority");
          }
          try {
            int testFlag = rationJson.getInt("t");
            // Any nonzero value turns test mode on; if the value is absent under both keys, test
            // mode is off.
            rationLocal.testMode = (testFlag != 0);
          } catch (Exception e) {
            try {
              int testFlag = rationJson.getInt("testmodel");
              rationLocal.testMode = (testFlag != 0);
            } catch (Exception e2) {
              rationLocal.testMode = false;
            }
          }
          try {
            rationLocal.key = rationJson.getString("k");
          } catch (Exception e) {
            rationLocal.key = rationJson.getString("key");
          }
          try {
            // to is in seconds and stored in milliseconds, so 3 becomes 3000. When it is absent,
            // the field keeps the value the DownloadThread constructor gave it.
            rationLocal.timeout = (rationJson.getInt("to") * 1000);
          } catch (Exception e) {
          }
          rations.add(rationLocal);
        }
      }
    } catch (JSONException e) {
      Logger.logException("AdsMOGO SDK", "JSONException in parsing config.rations JSON. This may or may not be fatal.", e);
    }

    // Sorting needs DownloadThread to be Comparable, and the order it defines is the order in
    // which getNetworkAdapter's callers receive entries.
    Collections.sort(rations);

    return rations;
  }

  /**
   * Decides whether the API fallback may be used. Only two types can be refused: type 18 whenever
   * the ad type is 128, and type 33 whenever it has a non-empty name or the ad type is 128. Every
   * other type is supported. The type it sees has already had any 1000 offset removed by
   * getNetworkAdapter.
   */
  private static boolean isSupported(AdContext atx, DownloadThread dThread) {
    boolean supported = true;

    switch (dThread.type) {
    case 18:
      if (atx.getMmConfigCenter().getAdType() == 128) {
        supported = false;
        Logger.e("AdsMOGO SDK", dThread.type + " api not support full screen AD");
      }
      break;
    case 33:
      // A non-empty name refuses type 33 without logging; only the full-screen refusal writes a
      // log line.
      if (!TextUtils.isEmpty(dThread.name)) {
        supported = false;
      } else if (atx.getMmConfigCenter().getAdType() == 128)
      {
        supported = false;
        Logger.e("AdsMOGO SDK", dThread.type + " api not support full screen AD");
      }
      break;
    default:
      break;
    }

    return supported;
  }

  /**
   * Builds an animation and also stores it in the animation field, replacing any earlier one.
   * entering chooses the entering animation over the leaving one. Types 1, 2, 9 and 10 are flips
   * about the view centre and ignore entering. An unknown type gives a fade with zero
   * duration.
   */
  public Animation createAnimation(int type, ViewGroup group, Activity activity, boolean entering) {
    int width = group.getWidth();
    int height = group.getHeight();

    double density = DisplayUtils.getDensity(activity);
    // A group that has not been laid out can report zero or very small sizes. Anything under 10 px
    // falls back to 320 dp wide or 50 dp tall, converted with the screen density, so the slide
    // distances below are never near zero.
    if (width < 10) {
      width = DisplayUtils.dpToPx(320, density);
    }
    if (height < 10) {
      height = DisplayUtils.dpToPx(50, density);
    }

    // Flips pivot on the group's centre by integer division, so 640 by 100 gives a pivot of (320,
    // 50). Types 1 and 2 differ only in the third constructor flag, types 9 and 10 likewise, and
    // the two pairs differ in the fourth flag.
    if (type == 1) {
      this.animation = new FlipAnimation(
        width / 2, 
        height / 2, true, 
        true);
    }
    else if (type == 2) {
      this.animation = new FlipAnimation(
        width / 2, 
        height / 2, false, 
        true);
    }
    else
    {
      if (type == 9) {
        this.animation = new FlipAnimation(
          width / 2, 
          height / 2, true, 
          false);
      }
      else if (type == 10) {
        this.animation = new FlipAnimation(
          width / 2, 
          height / 2, false, 
          false);
      }
      else if (entering) {
        switch (type) {
        case 3:
          this.animation = new TranslateAnimation(0.0F, 0.0F, -height, 0.0F);
          this.animation.setDuration(800L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
          break;
        case 4:
          this.animation = new TranslateAnimation(0.0F, 0.0F, height, 0.0F);
          this.animation.setDuration(800L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
          break;
        case 5:
          this.animation = new TranslateAnimation(-width, 0.0F, 0.0F, 0.0F);
          this.animation.setDuration(800L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
          break;
        case 6:
          this.animation = new TranslateAnimation(width, 0.0F, 0.0F, 0.0F);
          this.animation.setDuration(800L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
          break;
        case 7:
          this.animation = new AlphaAnimation(0.1F, 1.0F);
          this.animation.setDuration(800L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
          break;
        // The zero-duration fallback still returns a real animation object, so callers can start
        // the result for any type without checking it.
        default:
          this.animation = new AlphaAnimation(0.1F, 1.0F);
          this.animation.setDuration(0L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
        }
      }
      else
      {
        // Each leaving slide moves in the same direction as the matching entering slide: 3 exits
        // downward, 4 upward, 5 to the right and 6 to the left. An outgoing view and an incoming
        // view of one type therefore travel together.
        switch (type) {
        case 3:
          this.animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, height);
          this.animation.setDuration(800L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
          break;
        case 4:
          this.animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -height);
          this.animation.setDuration(800L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
          break;
        case 5:
          this.animation = new TranslateAnimation(0.0F, width, 0.0F, 0.0F);
          this.animation.setDuration(800L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
          break;
        case 6:
          this.animation = new TranslateAnimation(0.0F, -width, 0.0F, 0.0F);
          this.animation.setDuration(800L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
          break;
        case 7:
          // The leaving fade mirrors the entering one, going from full opacity down to 0.1 rather
          // than to 0.
          this.animation = new AlphaAnimation(1.0F, 0.1F);
          this.animation.setDuration(800L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
          break;
        default:
          this.animation = new AlphaAnimation(1.0F, 0.1F);
          this.animation.setDuration(0L);
          this.animation.setInterpolator(new AccelerateDecelerateInterpolator());
        }
      }
    }
    // Returns the same object that was just stored in the animation field.
    return this.animation;
  }
}
