package com.zendevik.huishengmiao.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database and creates tb_store (favourites). StoreDaoImp reads its rows by
 * position, so the column order here is fixed: id 0, user_id 1, phone 2, good_id 3 ... type 10.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table tb_store(id varchar(64) primary key,user_id varchar(64),phone varchar(20),"
                + "good_id varchar(64),title text,brandName text,brandId varchar(64),mainPic text,"
                + "shopName text,shopType varchar(20),type varchar(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
