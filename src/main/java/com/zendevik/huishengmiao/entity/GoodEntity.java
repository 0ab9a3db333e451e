/*
 * Mutable bean with one field per key of the backend's good object. Gson fills it, and it is
 * passed whole between screens as a Serializable extra; FavouritesTest reads one back from
 * GoodDetailsActivity's "goood" extra. It has no logic: each getter returns the stored value and
 * each setter replaces it without checks.
 */
package com.zendevik.huishengmiao.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * A good as the backend sends it; type is the platform (淘宝, 京东, 拼多多). The decoded main picture
 * is transient, so it neither travels in an Intent nor in Gson's JSON.
 */
public class GoodEntity implements Serializable {
    private String id;
    /**
     * Separate from id; tb_store keeps both. FavouritesTest rewrites a 京东 good_id through Double
     * and then long before storing it, so "100012043978.0" becomes "100012043978".
     */
    private String good_id;
    private String title;
    private String mainPic;
    /**
     * The getter and setter hand over this same array, not a copy, so changing it changes the
     * entity.
     */
    private String[] imgs;
    private String type;
    private String shopType;
    private String shopName;
    private String shopLogo;
    private String brandName;
    private String brandId;
    /**
     * Numbers missing from the JSON keep Java's defaults (0.0 here and 0 for monthSales), since
     * Gson leaves absent keys untouched.
     */
    private double originalPrice;
    private double actualPrice;
    private double couponPrice;
    private double fanli;
    private double fanli2;
    private int monthSales;
    /**
     * Shared by reference like imgs; null when the reply has no labels.
     */
    private List<String> labels;
    /**
     * Null until setBitMap is called on this instance.
     */
    private transient Bitmap bitMap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public String[] getImgs() {
        return imgs;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getFanli() {
        return fanli;
    }

    public void setFanli(double fanli) {
        this.fanli = fanli;
    }

    public double getFanli2() {
        return fanli2;
    }

    public void setFanli2(double fanli2) {
        this.fanli2 = fanli2;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(int monthSales) {
        this.monthSales = monthSales;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public Bitmap getBitMap() {
        return bitMap;
    }

    public void setBitMap(Bitmap bitMap) {
        this.bitMap = bitMap;
    }
}
