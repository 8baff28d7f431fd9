package passages;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import models.ChoiceGroupList;
import models.Passage;
import models.Question;

/**
 * Reads one comprehension passage from the XML text the passage server sends (the format of the
 * bundled papers): a comprehension and its questions, each a quest with its right answer first and
 * three wrong ones.
 */
public final class PassageParser {
    public final String xml;

    public PassageParser(String xml) {
        this.xml = xml;
    }

    public final Passage parse() {
        Element root = readRoot(xml);
        String comprehension = text(root, "comprehension", 0);
        ArrayList questions = new ArrayList();
        NodeList items = root.getElementsByTagName("questions").item(0).getChildNodes();
        for (int i = 0; i < items.getLength(); i++) {
            Node item = items.item(i);
            if (item.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) item;
                Question question = new Question();
                question.text = text(element, "quest", 0);
                question.choices = choices(element);
                questions.add(question);
            }
        }
        return new Passage(comprehension, questions);
    }

    // The right answer and the three wrong ones of a question or a gap, the right one first
    static ChoiceGroupList choices(Element element) {
        String[] texts = {text(element, "right", 0), text(element, "wrong", 0), text(element, "wrong", 1), text(element, "wrong", 2)};
        return new ChoiceGroupList(texts, new boolean[]{true, false, false, false}, new boolean[4]);
    }

    static String text(Element parent, String tag, int index) {
        Node node = parent.getElementsByTagName(tag).item(index);
        if (node == null) {
            throw new IllegalArgumentException("Missing <" + tag + "> " + (index + 1));
        }
        return node.getTextContent().trim();
    }

    static Element readRoot(String xml) {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement();
            root.normalize();
            return root;
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable passage: " + e.getMessage(), e);
        }
    }
}
