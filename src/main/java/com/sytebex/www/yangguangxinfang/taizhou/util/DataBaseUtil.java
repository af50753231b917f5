/*
 * Keeps RecordBean rows in the SQLite database "sun.db", version 1, through the ta connection
 * pool. createDataBase must run first because it sets the table class, context and database the
 * other methods use. insertData adds a row only when no row already has the bean's XinFangID in
 * the named column. deleteData removes the matching rows and returns the rest. releasePool hands
 * the database back to the pool.
 */
package com.sytebex.www.yangguangxinfang.taizhou.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.taizhou.bean.RecordBean;
import com.ta.util.db.TASQLiteDatabase;
import com.ta.util.db.TASQLiteDatabasePool;

import java.util.ArrayList;
import java.util.List;

public class DataBaseUtil {

	private TASQLiteDatabasePool pool;
	private TASQLiteDatabase sqLiteDatabase;
	private Class mTable;
	private Context mContext;

	public void createDataBase(Context context, Class tableClass) {
		mTable = tableClass;
		mContext = context;
		pool = TASQLiteDatabasePool.getInstance(context, "sun.db", 1, true);
		pool.createPool();
		sqLiteDatabase = pool.getSQLiteDatabase();
		Log.e("", "----------" + tableClass.getName().toLowerCase());
		// The table is created only when missing, so calling this again keeps existing rows.
		if (sqLiteDatabase != null && !sqLiteDatabase.hasTable(tableClass)) {
			sqLiteDatabase.creatTable(tableClass);
		}
	}

	public void insertData(RecordBean recordBean, String str) {
		int count = 0;
		// Numeric IDs are compared unquoted and others quoted. With column "id", ID "42" gives
		// id=42, and ID "a'b" gives id='a''b'.
		if (StrLegalJudgeUtil.isNumeric(recordBean.getXinFangID())) {
			count = sqLiteDatabase.query(mTable, false, str
					+ "=" + recordBean.getXinFangID(), null, null, null, null)
					.size();
		} else {
			// 转义单引号，避免拼接 SQL 时被注入
			count = sqLiteDatabase.query(mTable, false, str
					+ "='" + String.valueOf(recordBean.getXinFangID()).replace("'", "''") + "'", null, null, null,
					null).size();
		}
		if (count == 0) {
			sqLiteDatabase.insert(recordBean);
		} else {
			// Duplicates are reported to the user with a toast instead of being inserted.
			Toast.makeText(mContext, "记录已存在", Toast.LENGTH_SHORT).show();
		}

	}

	public List<RecordBean> selectData() {
		List<RecordBean> list = sqLiteDatabase.query(mTable, false, null, null,
				null, null, null);
		List<RecordBean> mList = new ArrayList<RecordBean>();
		// Reverses the order the query returned.
		for (int i = list.size() - 1; i >= 0; i--) {
			mList.add(list.get(i));
		}

		return mList;
	}

	public List<RecordBean> deleteData(RecordBean recordBean, String str) {
		if (StrLegalJudgeUtil.isNumeric(recordBean.getXinFangID())) {
			sqLiteDatabase.delete(mTable, str + "="
					+ recordBean.getXinFangID());
		} else {
			// 转义单引号，避免拼接 SQL 时被注入
			sqLiteDatabase.delete(mTable, str + "='"
					+ String.valueOf(recordBean.getXinFangID()).replace("'", "''") + "'");
		}

		List<RecordBean> list = selectData();
		return list;
	}

	public void releasePool() {
		pool.releaseSQLiteDatabase(sqLiteDatabase);
	}

}
