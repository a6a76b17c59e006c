/*
 * Provides one process-wide Room database in the file ptappdatabase.db, holding the
 * WeightRoomModel table, and hands out its WeightDao. getInstance builds the database on first use
 * and returns the cached object after that, until cleanUp clears it.
 */
package com.fenririo.periodtracker.models;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {WeightRoomModel.class}, version = 3, exportSchema = false)
public abstract class WeightRoomDatabase extends RoomDatabase {

    private static WeightRoomDatabase weightDB;

    public abstract WeightDao getWeightDao();

    public static WeightRoomDatabase getInstance(Context context) {

        // Only the first call builds the database; later calls return the cached instance and
        // ignore the context passed in.
        if (null == weightDB) {

            weightDB = buildDatabaseInstance(context);
        }

        return weightDB;
    }
    private static WeightRoomDatabase buildDatabaseInstance(Context context) {
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
        // fallbackToDestructiveMigration drops and recreates the tables when the stored schema
        // version differs from 3 and no migration is given, which loses saved weights.
        return Room.databaseBuilder(context,
                WeightRoomDatabase.class,
                "ptappdatabase.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
    // Closes and clears the cached instance. The next getInstance call builds a new instance.
    public void cleanUp(){
        if (weightDB != null) weightDB.close();
        weightDB = null;
    }

}
