package com.zendevik.huishengmiao.entity;

/**
 * One point of a good's price history: time in milliseconds.
 */
public class HistoricalPriceEntity {
    private long time;
    private double price;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
