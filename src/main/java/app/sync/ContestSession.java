package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

import app.garvatix.GarvaTix2;
import ke.co.myfuture.activities.MainActivityy;
import messaging.MessageHandler;

public final class ContestSession {
    public final Context context;
    public final long studentId;


    public final GarvaTix2 database;

    public boolean posted = false;
    public boolean fetched = false;

    public MessageHandler responder;

    public ContestSession(MainActivityy activity) {
        this.context = activity;
        SharedPreferences sharedPrefs = activity.getSharedPreferences("statistics", 0);
        this.studentId = sharedPrefs.getLong("myid", -1);
        this.database = new GarvaTix2(activity);
        this.responder = new MessageHandler(this,8);
    }
}
