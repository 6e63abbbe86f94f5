/*
 * Holds the ad and app lists written by the response handlers and read through one shared instance
 * from HotDataHolder. Setters store the given list reference as is.
 */
package com.jaltevio.promotion;

import com.jaltevio.promotion.entity.HotAdEntity;
import com.jaltevio.promotion.entity.HotAppEntity;

import java.util.ArrayList;
import java.util.List;

public class HotDataCache {

  private List<HotAdEntity>  hotAds;
  private List<HotAppEntity> hotApps;

  HotDataCache() {
  }

  public static HotDataCache getInstance() {
    return HotDataHolder.instance;
  }

  public void setHotAds(List<HotAdEntity> hotAds) {
    this.hotAds = hotAds;
  }

  /**
   * Never returns null: a missing list is replaced by a new empty list, which is then kept.
   */
  public List<HotAdEntity> getHotAds() {
    if (hotAds == null) {
      hotAds = new ArrayList<HotAdEntity>();
    }
    return hotAds;
  }

  public void setHotApps(List<HotAppEntity> hotApps) {
    this.hotApps = hotApps;
  }

  public List<HotAppEntity> getHotApps() {
    if (hotApps == null) {
      hotApps = new ArrayList<HotAppEntity>();
    }
    return hotApps;
  }

  /**
   * True only for a non-null, non-empty list; the empty list that getHotAds creates still yields
   * false.
   */
  public boolean hasHotAds() {
    return hotAds != null && hotAds.size() != 0;
  }

  public boolean hasHotApps() {
    return hotApps != null && hotApps.size() != 0;
  }
}
