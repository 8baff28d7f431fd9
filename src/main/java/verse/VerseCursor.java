/*
 * Loads the verse list once, when constructed: the verses.xml asset is parsed into a DOM document,
 * its verse elements are kept in data as a NodeList, and their count is kept in size. If the asset
 * cannot be opened or parsed, the stack trace is printed and data stays null with size 0.
 */
package verse;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import db.VerseDialog;

/**
 * The verses VerseDialog picks from: the verse elements of assets/verses.xml, each with a string
 * and a source.
 */
public final class VerseCursor {
    public NodeList data;
    public int size;

    public VerseCursor(VerseDialog dialog) {
        try {
            InputStream inputStream = dialog.context.getAssets().open("verses.xml");
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
            // Normalizing merges adjacent text nodes, so each verse's text reads as one node.
            document.getDocumentElement().normalize();
            data = document.getElementsByTagName("verse");
            size = data.getLength();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }
}
