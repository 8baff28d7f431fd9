package app.subscription;

import b4.x_2;

import java.util.concurrent.Callable;

import ob.k_2;

public final class SubscriptionTask implements Callable {
    public final int operation;
    public final WordBuilder dao;
    public final StudySubscription subscription;

    public SubscriptionTask(WordBuilder dao, StudySubscription subscription, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.subscription = subscription;
    }

    // Operation 0 inserts the subscription; any other value runs the second adapter's statement.
    public final k_2 execute() {
        k_2 unit = k_2.a;
        int operation = this.operation;
        StudySubscription subscription = this.subscription;
        WordBuilder dao = this.dao;
        switch (operation) {
            case 0:
                ((x_2) dao.testWord).c();
                try {
                    ((b4.e_2) dao.word).u(subscription);
                    ((x_2) dao.testWord).o();
                } finally {
                    ((x_2) dao.testWord).k();
                }
                return unit;
            default:
                ((x_2) dao.testWord).c();
                try {
                    b4.e_2 adapter = (b4.e_2) dao.wordList;
                    f4.g_2 statement = adapter.c();
                    try {
                        adapter.t(statement, subscription);
                        statement.m();
                    } finally {
                        adapter.q(statement);
                    }
                    ((x_2) dao.testWord).o();
                } finally {
                    ((x_2) dao.testWord).k();
                }
                return unit;
        }
    }

    @Override
    public final Object call() {
        int operation = this.operation;
        k_2 unit = k_2.a;
        switch (operation) {
            case 0:
                {
                    execute();
                    return unit;
                }
            default:
                {
                    execute();
                    return unit;
                }
        }
    }
}
