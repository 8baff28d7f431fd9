/*
 * Builds a dialog that shows one random verse and its source, drawn from the node list that a
 * VerseCursor holds, plus a button that shows another. Each display adds one to a verse counter in
 * the statistics preferences.
 */
package db;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ke.co.myfuture.R;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.callbacks.RateAppClickListener;
import handlers.ButtonClickListener;
import validation.RandomUtil;
import verse.VerseCursor;

public final class VerseDialog extends AlertDialog.Builder {
    public final TextView sourceText;
    public final Context context;
    public final VerseCursor verseCursor;
    public final TextView verseText;

    public VerseDialog(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.verse, null);

        verseText = view.findViewById(R.id.string);
        sourceText = view.findViewById(R.id.source);

        // Both text views and the cursor must exist before showVerse runs, because it reads the
        // cursor's nodes and writes into both views.
        verseCursor = new VerseCursor(this);
        showVerse();

        this.setPositiveButton("OK", new RateAppClickListener(this, 1));

        Button another = view.findViewById(R.id.another);
        another.setOnClickListener(new ButtonClickListener(this, 6));
        setView(view);

    }

    public void showVerse() {
        // pick a random verse node from the loaded list
        Node verseNode = ((NodeList) verseCursor.data).item(RandomUtil.nextInt(0, verseCursor.size - 1));
        String verseTextString = "";
        String sourceDataString = "";
        // Only element nodes are read, taking the text of the first string child and the first
        // source child; any other node type leaves both views empty.
        if (verseNode.getNodeType() == Node.ELEMENT_NODE) {
            Element verseElement = (Element) verseNode;
            verseTextString = verseElement.getElementsByTagName("string").item(0).getChildNodes().item(0).getNodeValue();
            sourceDataString = verseElement.getElementsByTagName("source").item(0).getChildNodes().item(0).getNodeValue();

        }
        verseText.setText(verseTextString);
        sourceText.setText(sourceDataString);

        //also keep track of statistics
        SharedPreferences stats = context.getSharedPreferences("statistics", Context.MODE_PRIVATE);
        SharedPreferences.Editor statsEditor = stats.edit();
        // A missing counter starts at 0, so the first verse shown stores 1.
        statsEditor.putInt("verse", stats.getInt("verse", 0) + 1);
        statsEditor.apply();
        statsEditor.commit();
    }
}
