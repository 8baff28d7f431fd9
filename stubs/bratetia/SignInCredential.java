/*
 * The constructor stores its nine arguments, including the Uri and credential, unchanged in final
 * fields.
 */
package bratetia;

import android.net.Uri;

import app.parcel.PublicKeyCredential;

/**
 * Stand-in record for play-services-auth's SignInCredential: the values bratetia.TypedParcelCreator type
 * 6 decodes.
 */
public final class SignInCredential {
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final Uri uri;
    public final String text6;
    public final String text7;
    public final String text8;
    public final PublicKeyCredential credential;

    public SignInCredential(String text1, String text2, String text3, String text4, Uri uri, String text6, String text7, String text8, PublicKeyCredential credential) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.uri = uri;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.credential = credential;
    }
}
