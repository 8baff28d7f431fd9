package ke.co.myfuture.storage.subscription;

import android.content.Context;

import b4.a0_2;
import b4.c_2;
import b4.l_2;

import f4.b_2;
import f4.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.WordBuilder;

import delegates.DatabaseDelegate;

public final class SubscriptionDatabase_Impl extends SubscriptionDatabase {

    public static final int defaultFlag = 0;
    public volatile WordBuilder _subscriptionDao;


    @Override
    public final Map i() {
        final HashMap hashMap = new HashMap();
        hashMap.put(WordBuilder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final l_2 d() {
        final HashMap hashMap = new HashMap(0);
        final HashMap hashMap2 = new HashMap(0);
        return new l_2(this, hashMap, hashMap2, "study_subscriptions");
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final d_2 e(c_2 dbconfig) {
        final DatabaseDelegate delegate = new DatabaseDelegate(this, 1, 1);
        final a0_2 open = new a0_2(
                dbconfig,
                delegate,
                "eda61623e95a12de4e0ac41ffa6b0504",
                "4906e2de73c19145fc2c8b17ae68c452");

        Context context = dbconfig.a;
        String str = dbconfig.b;
        b_2 config = new b_2(context, str, open, false, false);
        d_2 openHelper = dbconfig.c.h(config);
        return openHelper;
    }

    @Override
    public final WordBuilder subscriptionDao() {

        if (_subscriptionDao != null) {
            return _subscriptionDao;
        } else {
            synchronized (this) {
                if (_subscriptionDao == null) {
                    _subscriptionDao = new WordBuilder(this);
                }
                return _subscriptionDao;
            }
        }
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpec) {
        return new ArrayList();
    }
}
