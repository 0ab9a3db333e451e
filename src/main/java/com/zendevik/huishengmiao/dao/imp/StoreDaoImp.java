/*
 * Saves goods for a phone number in the SQLite table tb_store and reads them back. Each method
 * opens a database from one helper built on Config.DB_NAME at version 1, runs a single
 * parameterized statement and closes the database before returning. Reads take columns by
 * position, so they rely on the table keeping the column order of the insert.
 */
package com.zendevik.huishengmiao.dao.imp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zendevik.huishengmiao.dao.IStoreDao;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StoreDaoImp implements IStoreDao {
    SQLiteOpenHelper dbHelper=null;
    /**
     * Reassigned by every call and closed before that call returns.
     */
    SQLiteDatabase db=null;
    public StoreDaoImp(Context context){
        dbHelper = new DatabaseHelper(context, Config.DB_NAME, null, 1);
    }

    @Override
    public void addStore(GoodEntity goodEntity,String phone) {
        // Replaces any id on the passed entity with a random UUID, so the caller's object holds
        // the new row id afterwards.
        goodEntity.setId(UUID.randomUUID().toString());
        db = dbHelper.getWritableDatabase();
        // user_id is always null, and the phone column comes from the argument, not from the
        // entity.
        db.execSQL("insert into tb_store(id,user_id,phone,good_id,title,brandName,brandId,mainPic,shopName,shopType,type) values(?,?,?,?,?,?,?,?,?,?,?)",new Object[]
                {
                        goodEntity.getId(),
                        null,
                        phone,
                        goodEntity.getGood_id(),
                        goodEntity.getTitle(),
                        goodEntity.getBrandName(),
                        goodEntity.getBrandId(),
                        goodEntity.getMainPic(),
                        goodEntity.getShopName(),
                        goodEntity.getShopType(),
                        goodEntity.getType()
                });
        db.close();
    }

    @Override
    public void deleteStoreById(String id) {
        db = dbHelper.getWritableDatabase();
        // An id with no matching row deletes nothing.
        db.execSQL("delete from tb_store where id = ?", new Object[]{id});
        db.close();
    }

    @Override
    public List<GoodEntity> getStoreList(String phone,int limit) {
        List<GoodEntity> list=new ArrayList<>();
        GoodEntity goodEntity=null;
        db = dbHelper.getReadableDatabase();
        // Offset 0 and at most limit rows: a limit of 20 yields up to the first 20 goods for the
        // phone.
        Cursor cursor = db.rawQuery("select * from tb_store where phone = ? limit 0,?",new String[]{phone,limit+""});
        while (cursor.moveToNext()){
            goodEntity = new GoodEntity();
            // Positions follow the insert column list: 0 is id, and 3 good_id through 10 type;
            // user_id and phone are not copied.
            goodEntity.setId(cursor.getString(0));
            goodEntity.setGood_id(cursor.getString(3));
            goodEntity.setTitle(cursor.getString(4));
            goodEntity.setBrandName(cursor.getString(5));
            goodEntity.setBrandId(cursor.getString(6));
            goodEntity.setMainPic(cursor.getString(7));
            goodEntity.setShopName(cursor.getString(8));
            goodEntity.setShopType(cursor.getString(9));
            goodEntity.setType(cursor.getString(10));
            list.add(goodEntity);
        }
        cursor.close();
        db.close();
        return list;
    }

    @Override
    public GoodEntity getStore(String phone, String good_id,String type) {
        // Returned as null when no row matches.
        GoodEntity goodEntity=null;
        db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from  tb_store where phone = ? and good_id = ? and type = ?",new String[]{phone,good_id,type});
        // When several rows match, each one replaces the previous entity, so the last row read is
        // returned.
        while (cursor.moveToNext()){
            goodEntity = new GoodEntity();
            goodEntity.setId(cursor.getString(0));
            goodEntity.setGood_id(cursor.getString(3));
            goodEntity.setTitle(cursor.getString(4));
            goodEntity.setBrandName(cursor.getString(5));
            goodEntity.setBrandId(cursor.getString(6));
            goodEntity.setMainPic(cursor.getString(7));
            goodEntity.setShopName(cursor.getString(8));
            goodEntity.setShopType(cursor.getString(9));
            goodEntity.setType(cursor.getString(10));
        }
        cursor.close();
        db.close();
        return goodEntity;
    }
}
