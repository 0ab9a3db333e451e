/*
 * Declares storage for goods saved per phone number: add one, delete by id, look up one, and list
 * a bounded number.
 */
package com.zendevik.huishengmiao.dao;

import com.zendevik.huishengmiao.entity.GoodEntity;

import java.util.List;

public interface IStoreDao {
    public void addStore(GoodEntity goodEntity,String phone);
    public void deleteStoreById(String id);
    public GoodEntity getStore(String phone,String good_id,String type);
    public List<GoodEntity> getStoreList(String phone,int limit);
}
