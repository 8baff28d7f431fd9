package ke.co.myfuture.storage.subscription;

import b4.x_2;

import dao.WordBuilder;

import app.settings.RemoteConfigHelper;

public abstract class SubscriptionDatabase extends x_2 {

    public static final RemoteConfigHelper databaseVersion = new RemoteConfigHelper(23, 0);

    public static volatile SubscriptionDatabase instance;

    public abstract WordBuilder subscriptionDao();

}
