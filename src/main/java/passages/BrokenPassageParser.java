package passages;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import models.BrokenPassage;
import models.ChoiceGroupList;

/**
 * Reads one broken passage from the XML text the passage server sends (the format of the bundled
 * papers): the passage with its gaps and, per gap, a choice of the right word first and three wrong
 * ones.
 */
public final class BrokenPassageParser {
    public final String xml;

    public BrokenPassageParser(String xml) {
        this.xml = xml;
    }

    public final BrokenPassage parse() {
        Element root = PassageParser.readRoot(xml);
        String passage = PassageParser.text(root, "passage", 0);
        ArrayList<ChoiceGroupList> gaps = new ArrayList<>();
        NodeList items = root.getElementsByTagName("choices").item(0).getChildNodes();
        for (int i = 0; i < items.getLength(); i++) {
            Node item = items.item(i);
            if (item.getNodeType() == Node.ELEMENT_NODE) {
                gaps.add(PassageParser.choices((Element) item));
            }
        }
        return new BrokenPassage(passage, gaps);
    }
}
