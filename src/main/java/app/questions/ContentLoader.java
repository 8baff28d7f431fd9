/*
 * Loads quiz content and builds helper objects, with one branch per `kind` that the chosen
 * constructor fixes. The shared fields `value`, `source` and `results` hold different things for
 * each kind. For kinds 3, 4 and 5, callers run `loadQuestions`, which calls `selectLanguageFile`
 * to put an asset name in `value`, parses that XML asset and appends models to the `results` list.
 * For kind 2, the constructor picks an allocator and `construct` uses it to create instances of
 * the stored class. `build` wraps the three fields in a `TokenResult`.
 */
package app.questions;

import android.content.Context;

import allocation.ObjectFactory;

import app.prefs.AppPreferences;
import app.score.BrokenPassageFragment;
import app.score.GrammarFragment;
import app.score.PassageFragment;
import app.ui.NestedPayloadD;

import construction.ObjectInputStreamAllocator;
import construction.ObjectStreamClassAllocator;
import construction.SunUnsafeAllocator;
import construction.ObjectConstructor;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import models.BrokenPassage;
import models.ChoiceGroupList;
import models.Passage;
import models.Question;
import models.QuestionBase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import support.FallbackFactory;

import tokens.TokenResult;
import tokens.TokenStatus;

import validation.RandomUtil;

public final class ContentLoader implements ObjectConstructor {

	/**
	 * Holds a `SharedPreferences` for kind 6, the chosen `ObjectFactory` for kind 2, the first
	 * method for kind 7, and the asset file name for kinds 3 to 5.
	 */
	public Object value;
	/**
	 * Holds the constructor's first argument: the `Context`, the payload, the third method, or the
	 * fragment that supplies the language and the asset context.
	 */
	public Object source;
	/**
	 * Holds the output list for kinds 3 to 5, the target class for kind 2, `AppPreferences` for
	 * kind 6, and the second method for kind 7.
	 */
	public Object results;
	/**
	 * Set once by each constructor; `readText`, `selectLanguageFile` and `loadQuestions` branch on
	 * it.
	 */
	public final int kind;

	public ContentLoader(Context context) {
		kind = 6;
		source = context;
		// Mode 0 is `Context.MODE_PRIVATE`.
		value = context.getSharedPreferences("MANAGE_PAYS_PREFERENCE", 0);
		results = new AppPreferences(context);
	}

	/**
	 * Tries three reflective allocators in turn; any exception in one strategy moves on to the
	 * next, and `FallbackFactory` is used when all three fail.
	 */
	public ContentLoader(NestedPayloadD payload, Class<?> type) {
		kind = 2;
		source = payload;
		results = type;
		ObjectFactory ObjectFactory;

		// Pick the first available way to allocate an instance without calling a constructor.
		try {
			// First choice: the `theUnsafe` singleton and its `allocateInstance(Class)`.
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field f = unsafeClass.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			Object unsafe = f.get(null);
			Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
			ObjectFactory = new SunUnsafeAllocator(allocateInstance, unsafe);
		} catch(Exception exception) {
			try {
				// Second choice: the hidden `ObjectStreamClass` methods, using the constructor id
				// looked up for `Object.class`.
				Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
				getConstructorId.setAccessible(true);
				int constructorId = (int)getConstructorId.invoke((Object)null, Object.class);
				Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
				newInstance.setAccessible(true);
				ObjectFactory = new ObjectStreamClassAllocator(constructorId, newInstance);
			} catch(Exception exception1) {
				try {
					// Third choice: the hidden `ObjectInputStream.newInstance(Class, Class)`.
					Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
					newInstance.setAccessible(true);
					ObjectFactory = new ObjectInputStreamAllocator(newInstance);
				} catch(Exception exception2) {
					ObjectFactory = new FallbackFactory();
				}
			}
		}
		value = ObjectFactory;
	}

	/**
	 * Stores the methods in argument order as `value`, `results`, then `source`.
	 */
	public ContentLoader(Method method, Method method1, Method method2) {
		kind = 7;
		value = method;
		results = method1;
		source = method2;
	}

	/**
	 * Kinds 3 to 5 start with an empty list that `loadQuestions` appends to.
	 */
	public ContentLoader(BrokenPassageFragment fragment) {
		kind = 3;
		source = fragment;
		results = new ArrayList<BrokenPassage>();
	}

	public ContentLoader(GrammarFragment fragment) {
		kind = 4;
		source = fragment;
		results = new ArrayList<Question>();
	}

	public ContentLoader(PassageFragment fragment) {
		kind = 5;
		source = fragment;
		results = new ArrayList<Passage>();
	}

	/**
	 * Only `results` is checked, so when it is null the message reads "Missing required
	 * properties: tokenExpirationTimestamp"; otherwise the three fields are cast and passed on.
	 */
	public TokenResult build() {
		String missingCharacters = "";

		if (results == null)
			missingCharacters += " tokenExpirationTimestamp";

		if (!missingCharacters.isEmpty())
			throw new IllegalStateException("Missing required properties:" + missingCharacters);

		return new TokenResult((String)value, (Long)results, (TokenStatus)source);
	}

	/**
	 * Returns the value of the node's first child. A null node, or a node with no children, throws
	 * `NullPointerException`, which aborts the rest of the current `loadQuestions` branch.
	 */
	public String readText(Node node) {
		switch (kind) {
			case 3:
				return (node.getChildNodes().item(0).getNodeValue());
			case 4:
				String text = node.getChildNodes().item(0).getNodeValue();
				System.out.println(text);
				return text;
		}
		return (node.getChildNodes().item(0).getNodeValue());
	}

	/**
	 * Sets value to the asset file name; only kinds 3, 4 and 5 may call this, because the default
	 * branch casts source to PassageFragment. For kinds 3 and 5, an unknown language leaves value
	 * unchanged, so loadQuestions opens the previous name, or null on first use.
	 */
	public void selectLanguageFile() {
		switch (kind) {
			case 3:
				if (((BrokenPassageFragment)source).language.contentEquals("English")) {
					value = "english.xml";
				} else if (((BrokenPassageFragment)source).language.contentEquals("Kiswahili")) {
					value = "kiswahili.xml";
				} else {
					return;
				}
				break;
			case 4:
				// The grammar kind always uses the English file, whatever the fragment's settings.
				value = "english.xml";
				break;
			default:
				if (((PassageFragment)source).subject.contentEquals("English")) {
					value = "english.xml";
				} else if (((PassageFragment)source).subject.contentEquals("Kiswahili")) {
					value = "kiswahili.xml";
				} else {
					return;
				}
				break;
		}
	}

	/**
	 * Each call appends to `results` without clearing it, so calling it twice duplicates entries.
	 * Any parse or I/O failure is printed and swallowed, and whatever was added before the failure
	 * stays in the list.
	 */
	public void loadQuestions() {
		selectLanguageFile();
		Document doc;
		NodeList questionsList;
		Element questionElement;
		// Each question has four slots: the right answer at index 0 and the three wrong answers at
		// indexes 1 to 3.
		int TOTAL_NO_OF_CHOICES  = 4;
		switch (kind) {
			case 5:
				try {
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					DocumentBuilder db = dbf.newDocumentBuilder();

					// `requireContext` throws when the fragment is not attached; the other kinds
					// use `getContext` instead.
					InputStream is = ((PassageFragment)source).requireContext().getAssets().open((String)value);
					doc = db.parse(is);
					doc.getDocumentElement().normalize();
					// Expects a `passages` root holding `passage` elements, each with a
					// `comprehension` text and a `questions` container.
					NodeList passageList = ((Element)doc.getElementsByTagName("passages").item(0)).getElementsByTagName("passage");
					int NO_OF_PASSAGES = passageList.getLength();
					Node passageNode;
					Element pElement;
					for(int passageNo = 0; passageNo < NO_OF_PASSAGES; passageNo++) {
						passageNode = passageList.item(passageNo);
						System.out.println("In Fetch ");
						System.out.println("NO_OF_PASSAGES: " + NO_OF_PASSAGES);
						System.out.println("Question no: " + passageNo);
						if (passageNode.getNodeType() == Node.ELEMENT_NODE) {
							pElement = (Element)passageNode;
							String passage = readText(pElement.getElementsByTagName("comprehension").item(0));
							// `getChildNodes` also returns whitespace text nodes, which is why
							// each child's node type is checked before casting.
							questionsList = pElement.getElementsByTagName("questions").item(0).getChildNodes();
							List<QuestionBase> questions = new ArrayList<>();

							for(int questionNo = 0; questionNo < questionsList.getLength(); questionNo++) {
								Node question = questionsList.item(questionNo);
								if (question.getNodeType() == Node.ELEMENT_NODE) {
									questionElement = (Element)question;
									Question questionModel = new Question();
									String[] choices = new String[TOTAL_NO_OF_CHOICES];
									boolean[] correctChoice = new boolean[TOTAL_NO_OF_CHOICES];
									boolean[] optionPicked = new boolean[TOTAL_NO_OF_CHOICES];

									questionModel.text = (readText(questionElement.getElementsByTagName("quest").item(0)));
									// Fewer than three `wrong` elements make `item` return null,
									// so `readText` throws and the remaining passages are skipped.
									choices[0] = readText(questionElement.getElementsByTagName("right").item(0));
									correctChoice[0] = true;
									choices[1] = readText(questionElement.getElementsByTagName("wrong").item(0));
									choices[2] = readText(questionElement.getElementsByTagName("wrong").item(1));
									choices[3] = readText(questionElement.getElementsByTagName("wrong").item(2));
									// Leaves every option unpicked and marks only index 0 as
									// correct.
									for(int i = 0; i < TOTAL_NO_OF_CHOICES; i++)
										optionPicked[i] = false;

									for(int i = 1; i < TOTAL_NO_OF_CHOICES; i++)
										correctChoice[i] = false;

									questionModel.choices = new ChoiceGroupList(choices, correctChoice, optionPicked);
									questions.add(questionModel);
								}
							}

							// Each passage with its parsed questions is appended to `results` in
							// document order.
							Passage aPassage = new Passage(passage, questions);

							((ArrayList<Passage>)results).add(aPassage);
						} else {
							System.out.println("Is not node ELement--------------------------------------------------------------------------------------------");
						}
					}

				} catch (Exception ignored) {
					ignored.printStackTrace();
				}
				break;
			case 4:
				try {

					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					DocumentBuilder db = dbf.newDocumentBuilder();

					InputStream is = ((GrammarFragment)source).getContext().getAssets().open((String)value);
					doc = db.parse(is);
					doc.getDocumentElement().normalize();
					System.out.println("To read questions");

					// Reads the children of the first `grammer` element; each element child must
					// contain `question`, `right` and three `wrong` tags.
					NodeList questions = ((Element)doc.getElementsByTagName("grammer").item(0)).getChildNodes();
					Node question;

					for(int questionNo = 0; questionNo < questions.getLength(); questionNo++) {

						question = questions.item(questionNo);

						if (question.getNodeType() == Node.ELEMENT_NODE) {
							System.out.println("To read choices");

							Question questionModel;
							questionElement = (Element)question;
							questionModel = new Question();
							String[] choices = new String[TOTAL_NO_OF_CHOICES];
							boolean[] correctChoice = new boolean[TOTAL_NO_OF_CHOICES];
							boolean[] optionPicked = new boolean[TOTAL_NO_OF_CHOICES];

							questionModel.text = (readText(questionElement.getElementsByTagName("question").item(0)));
							System.out.println("Question: " + questionModel.text);
							choices[0] = readText(questionElement.getElementsByTagName("right").item(0));
							correctChoice[0] = true;

							for(int i = 1; i < TOTAL_NO_OF_CHOICES; i++) {
								// For i = 1, 2, 3 this reads `wrong` items 0, 1 and 2, so slot i
								// holds wrong answer i − 1.
								choices[i] = readText(questionElement.getElementsByTagName("wrong").item(i - 1));
								System.out.println(i + ". choice: " + " " + choices[i]);
								correctChoice[i] = false;
							}

							for(int i = 0; i < TOTAL_NO_OF_CHOICES; i++)
								optionPicked[i] = false;

							questionModel.choices = new ChoiceGroupList(choices, correctChoice, optionPicked);
							((ArrayList<Question>)results).add(questionModel);
						}
					}
				} catch (Exception ignored) {
					ignored.printStackTrace();
				}
				break;

			default:
				try {
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					DocumentBuilder db = dbf.newDocumentBuilder();
					InputStream is = ((BrokenPassageFragment)source).getContext().getAssets().open((String)value);
					doc = db.parse(is);
					doc.getDocumentElement().normalize();
					// Kind 3 reads the `broken` elements under the first `brokens` element.
					questionsList = ((Element)doc.getElementsByTagName("brokens").item(0)).getElementsByTagName("broken");
					// One randomly picked broken passage is loaded.
					Node brokenNode = questionsList.item(RandomUtil.randomBetween(0, questionsList.getLength() - 1));

					if (brokenNode.getNodeType() == Node.ELEMENT_NODE) {
						questionElement = (Element)brokenNode;

						String passage = readText(questionElement.getElementsByTagName("passage").item(0));
						// Each element child of `choices` is one blank, with one `right` answer
						// and three `wrong` answers.
						NodeList choices = questionElement.getElementsByTagName("choices").item(0).getChildNodes();

						List<ChoiceGroupList> questions = new ArrayList<ChoiceGroupList>();
						Node question;
						Element questionModel;
						for(int i = 0; i < choices.getLength(); i++) {
							question = choices.item(i);

							if (question.getNodeType() == Node.ELEMENT_NODE) {
								questionModel = (Element)question;
								String[] choicesList = new String[TOTAL_NO_OF_CHOICES];
								boolean[] correctChoice = new boolean[TOTAL_NO_OF_CHOICES];
								boolean[] optionPicked = new boolean[TOTAL_NO_OF_CHOICES];
								choicesList[0] = readText(questionModel.getElementsByTagName("right").item(0));
								correctChoice[0] = true;
								choicesList[1] = readText(questionModel.getElementsByTagName("wrong").item(0));
								choicesList[2] = readText(questionModel.getElementsByTagName("wrong").item(1));
								choicesList[3] = readText(questionModel.getElementsByTagName("wrong").item(2));
								for(int j = 0; j < TOTAL_NO_OF_CHOICES; j++)
									optionPicked[j] = false;
								for(int j = 1; j < TOTAL_NO_OF_CHOICES; j++)
									correctChoice[j] = false;
								questions.add(new ChoiceGroupList(choicesList, correctChoice, optionPicked));
							}
						}

						BrokenPassage aPassage = new BrokenPassage(passage, questions);
						// Copies the fragment's language onto the passage so later code knows
						// which file it came from.
						aPassage.language = ((BrokenPassageFragment)source).language;
						((ArrayList<BrokenPassage>)results).add(aPassage);
					}
				} catch (Exception ignored) {
					ignored.printStackTrace();
				}
				break;
		}
	}

	@Override
	public Object construct() {
		try {
			return ((ObjectFactory)value).construct((Class<?>)results);
		} catch (Exception e) {
			throw new RuntimeException("Unable to create instance of " + results + ". Registering " +
				"an "+"InstanceCreator or a TypeAdapter for this type, or adding a no-args " +
				"constructor may fix this problem.", e);
		}
	}
}
