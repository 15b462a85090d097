/*
 * Holds a token-details record of thirteen fields read from a JSONObject, and renders, compares
 * and hashes it field by field. Every JSON key name and every toString label is produced at run
 * time by one of two private static decoders, decodeBlocks and decodePairs. Their inner steps are
 * static methods looked up by reflection and cached in ReflectionCache.methods under integer keys.
 * The static initializer must run initKeyData and initCipherKeys before any decoding, because the
 * decoders and decodeName read the fields those two methods fill. Accessors step one pair of
 * static counters and the decoders step another.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonModel, whose withJsonObject and value readers getStringValue, getInt and getObject
 * are used while parsing; equals, hashCode and toString all cover the same thirteen instance
 * fields.
 */
public class TokenDetailsSource extends JsonModel
{
  /**
   * Byte table that decodeName walks to rebuild reflected method names; initKeyData fills it, so
   * it must be set before the first decode.
   */
  private static byte[] keyBytes;
  /**
   * Set to 0 in the static block and then to 143 by initKeyData; the decoders derive name seeds
   * from it, so keySeed & 2 gives 2 and keySeed >>> 2 gives 35 with the value 143.
   */
  private static int keySeed;
  /**
   * Round and mixing keys for decodeBlocks; each round key is XORed with a long constant and cast
   * to char before use, so only the low 16 bits of that XOR take part.
   */
  private static char firstRoundKey;
  private static char firstMixKey;
  private static char secondRoundKey;
  /**
   * Character grid for decodePairs; on each call a non-null grid is run char by char through a
   * reflected transform into a local copy, and a null grid skips that step.
   */
  private static char[] cipherGrid;
  /**
   * Run through the same per-char transform as the grid to give the side length used for row and
   * column arithmetic in decodePairs.
   */
  private static char gridSizeKey;
  private static char secondMixKey;
  static final long serialVersionUID = 2525520738979825365L;
  /**
   * Decoder counters: updates set one counter to the other plus an odd constant, modulo 128, so
   * starting from 0 and 1 they stay within 0..127 and never overflow.
   */
  private static int decodeCounter;
  private static int decodeCounterMirror;
  /**
   * Accessor counters, stepped the same way by getters, setters, equals, hashCode, toString and
   * withJsonObject; being static, one pair is advanced by every instance.
   */
  private static int accessCounter;
  private static int accessCounterMirror;
  /**
   * Interned key names, each decoded once while the class initializes.
   */
  private static final String KEY_EXTRA;
  private static final String KEY_ITEMS;
  private static final String KEY_LINK;
  private static final String KEY_TAG;
  private static final String KEY_NOTE;
  private static final String KEY_SUBTITLE;
  private static final String KEY_ICON;
  private static final String KEY_DESCRIPTION;
  private static final String KEY_LABEL;
  private static final String KEY_PATH;
  private static final String KEY_URL;
  private static final String KEY_COUNT;
  private static final String KEY_TITLE;
  private String title;
  /**
   * Boxed so an absent value can stay null; equals treats two nulls as equal and hashCode gives a
   * null field 43.
   */
  private Integer count;
  private String url;
  private String path;
  private String label;
  private String description;
  /**
   * Nested object read through getObject with CardDetails.class; equality and hashing delegate to
   * CardDetails.
   */
  private CardDetails icon;
  private String subtitle;
  private String note;
  private String tag;
  private String link;
  /**
   * Kept as a raw JSONArray; fillFromJson reads it with json.getJSONArray, which throws
   * JSONException when the key is absent or its value is not an array.
   */
  private JSONArray items;
  private String extra;

  /**
   * Order matters here: key data and cipher keys are assigned before the first decode, since both
   * decoders read them and decodeName indexes keyBytes.
   */
  static
  {
    keySeed = 0;
    initKeyData();
    // Starting values for both counter pairs; the decoders called below advance the decode pair
    // straight away.
    decodeCounter = 0;
    decodeCounterMirror = 1;
    accessCounter = 0;
    accessCounterMirror = 1;
    initCipherKeys();
    // Each key follows one pattern: compute a length, and for decodePairs also a shift, from
    // platform-call results, decode into a one-slot array, cast the slot to String and intern it.
    int extraKeyLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8;
    Object[] extraKey = new Object[1];
    // decodeBlocks takes the length first and writes its String into the array's slot 0;
    // decodePairs takes the encoded text first, then the shift and the length.
    decodeBlocks(extraKeyLength, "", extraKey);
    KEY_EXTRA = ((String) extraKey[0]).intern();
    byte itemsKeyShift = (byte) (16 - View.getDefaultSize(0, 0));
    int itemsKeyLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 7;
    Object[] itemsKey = new Object[1];
    decodePairs("", itemsKeyShift, itemsKeyLength, itemsKey);
    KEY_ITEMS = ((String) itemsKey[0]).intern();
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    // The ternary reduces the packed position to its sign, -1, 0 or 1, before the fixed offset is
    // added; the same sign idiom is used for the other long and float sources.
    byte linkKeyShift = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 74);
    int linkKeyLength = 6 - TextUtils.lastIndexOf("", '0');
    Object[] linkKey = new Object[1];
    decodePairs("", linkKeyShift, linkKeyLength, linkKey);
    KEY_LINK = ((String) linkKey[0]).intern();
    int tagKeyLength = 15 - TextUtils.indexOf("", "", 0, 0);
    Object[] tagKey = new Object[1];
    decodeBlocks(tagKeyLength, "", tagKey);
    KEY_TAG = ((String) tagKey[0]).intern();
    int noteKeyLength = 10 - (android.os.Process.myTid() >> 22);
    Object[] noteKey = new Object[1];
    decodeBlocks(noteKeyLength, "", noteKey);
    KEY_NOTE = ((String) noteKey[0]).intern();
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int subtitleKeyLength = 21 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
    Object[] subtitleKey = new Object[1];
    decodeBlocks(subtitleKeyLength, "", subtitleKey);
    KEY_SUBTITLE = ((String) subtitleKey[0]).intern();
    int iconKeyLength = View.resolveSize(0, 0) + 35;
    Object[] iconKey = new Object[1];
    decodeBlocks(iconKeyLength, "", iconKey);
    KEY_ICON = ((String) iconKey[0]).intern();
    int descriptionKeyLength = 11 - (ViewConfiguration.getTapTimeout() >> 16);
    Object[] descriptionKey = new Object[1];
    decodeBlocks(descriptionKeyLength, "", descriptionKey);
    KEY_DESCRIPTION = ((String) descriptionKey[0]).intern();
    float minVolume = AudioTrack.getMinVolume();
    byte labelKeyShift = (byte) (11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
    int labelKeyLength = android.os.Process.getGidForName("") + 11;
    Object[] labelKey = new Object[1];
    decodePairs("", labelKeyShift, labelKeyLength, labelKey);
    KEY_LABEL = ((String) labelKey[0]).intern();
    int pathKeyLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 17;
    Object[] pathKey = new Object[1];
    decodeBlocks(pathKeyLength, "", pathKey);
    KEY_PATH = ((String) pathKey[0]).intern();
    byte urlKeyShift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 43);
    int urlKeyLength = TextUtils.indexOf("", "") + 11;
    Object[] urlKey = new Object[1];
    decodePairs("", urlKeyShift, urlKeyLength, urlKey);
    KEY_URL = ((String) urlKey[0]).intern();
    int countKeyLength = 21 - ExpandableListView.getPackedPositionChild(0L);
    Object[] countKey = new Object[1];
    decodeBlocks(countKeyLength, "", countKey);
    KEY_COUNT = ((String) countKey[0]).intern();
    int titleKeyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
    Object[] titleKey = new Object[1];
    decodeBlocks(titleKeyLength, "", titleKey);
    KEY_TITLE = ((String) titleKey[0]).intern();
    // Last counter step of class initialization; only accessCounterMirror keeps the result.
    int step = accessCounter + 39;
    accessCounterMirror = step % 128;
    int parity = step % 2;
  }

  /**
   * Builds a labelled listing of all thirteen fields; labels are not cached, so each call runs
   * fourteen decodes, one per field label plus the closing text.
   */
  @Override
  public String toString()
  {
    int zero = 2 % 2;
    int titleLabelLength = ExpandableListView.getPackedPositionGroup(0L) + 29;
    Object[] titleLabelResult = new Object[1];
    decodeBlocks(titleLabelLength, "", titleLabelResult);
    String titleLabel = ((String) titleLabelResult[0]).intern();
    // Values are read through the getters rather than the fields, so building the text also
    // advances the accessor counters.
    String title = this.getTitle();
    byte countLabelShift = (byte) (109 - (ViewConfiguration.getJumpTapTimeout() >> 16));
    int countLabelLength = 25 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    Object[] countLabelResult = new Object[1];
    decodePairs("", countLabelShift, countLabelLength, countLabelResult);
    String countLabel = ((String) countLabelResult[0]).intern();
    // String.valueOf turns a null count, icon or items into the text null; null String fields
    // concatenate as null in the same way.
    String count = String.valueOf(this.getCount());
    int urlLabelLength = 13 - android.os.Process.getGidForName("");
    Object[] urlLabelResult = new Object[1];
    decodeBlocks(urlLabelLength, "", urlLabelResult);
    String urlLabel = ((String) urlLabelResult[0]).intern();
    String url = this.getUrl();
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    byte pathLabelShift = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 84);
    int pathLabelLength = 19 - android.os.Process.getGidForName("");
    Object[] pathLabelResult = new Object[1];
    decodePairs("", pathLabelShift, pathLabelLength, pathLabelResult);
    String pathLabel = ((String) pathLabelResult[0]).intern();
    String path = this.getPath();
    byte labelLabelShift = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 75);
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int labelLabelLength = 14 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    Object[] labelLabelResult = new Object[1];
    decodePairs("", labelLabelShift, labelLabelLength, labelLabelResult);
    String labelLabel = ((String) labelLabelResult[0]).intern();
    String label = this.getLabel();
    byte descriptionLabelShift = (byte) (27 - android.graphics.ImageFormat.getBitsPerPixel(0));
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int descriptionLabelLength = 15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
    Object[] descriptionLabelResult = new Object[1];
    decodePairs("", descriptionLabelShift, descriptionLabelLength, descriptionLabelResult);
    String descriptionLabel = ((String) descriptionLabelResult[0]).intern();
    String description = this.getDescription();
    int iconLabelLength = 29 - TextUtils.getTrimmedLength("");
    Object[] iconLabelResult = new Object[1];
    decodeBlocks(iconLabelLength, "", iconLabelResult);
    String iconLabel = ((String) iconLabelResult[0]).intern();
    String icon = String.valueOf(this.getIcon());
    byte subtitleLabelShift = (byte) (116 - TextUtils.getTrimmedLength(""));
    int subtitleLabelLength = TextUtils.indexOf("", "", 0) + 24;
    Object[] subtitleLabelResult = new Object[1];
    decodePairs("", subtitleLabelShift, subtitleLabelLength, subtitleLabelResult);
    String subtitleLabel = ((String) subtitleLabelResult[0]).intern();
    String subtitle = this.getSubtitle();
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    // This sign test compares against -1 rather than 0, so a thread time of -1 maps to 0 and any
    // larger value maps to 1.
    int noteLabelLength = 14 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
    Object[] noteLabelResult = new Object[1];
    decodeBlocks(noteLabelLength, "", noteLabelResult);
    String noteLabel = ((String) noteLabelResult[0]).intern();
    String note = this.getNote();
    int tagLabelLength = 18 - KeyEvent.keyCodeFromString("");
    Object[] tagLabelResult = new Object[1];
    decodeBlocks(tagLabelLength, "", tagLabelResult);
    String tagLabel = ((String) tagLabelResult[0]).intern();
    String tag = this.getTag();
    int linkLabelLength = TextUtils.lastIndexOf("", '0', 0, 0) + 11;
    Object[] linkLabelResult = new Object[1];
    decodeBlocks(linkLabelLength, "", linkLabelResult);
    String linkLabel = ((String) linkLabelResult[0]).intern();
    String link = this.getLink();
    float maxVolume = AudioTrack.getMaxVolume();
    byte itemsLabelShift = (byte) (95 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
    int itemsLabelLength = 10 - View.getDefaultSize(0, 0);
    Object[] itemsLabelResult = new Object[1];
    decodePairs("", itemsLabelShift, itemsLabelLength, itemsLabelResult);
    String itemsLabel = ((String) itemsLabelResult[0]).intern();
    String items = String.valueOf(this.getItems());
    int extraLabelLength = TextUtils.lastIndexOf("", '0', 0) + 12;
    Object[] extraLabelResult = new Object[1];
    decodeBlocks(extraLabelLength, "", extraLabelResult);
    String extraLabel = ((String) extraLabelResult[0]).intern();
    String extra = this.getExtra();
    byte closingShift = (byte) (android.graphics.ImageFormat.getBitsPerPixel(0) + 71);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int closingLength = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
    Object[] closingResult = new Object[1];
    decodePairs("", closingShift, closingLength, closingResult);
    // Each decoded label comes directly before its value, in the field order used by equals except
    // that title comes before count, and the closing text ends the string.
    String text = titleLabel + title + countLabel + count + urlLabel + url + pathLabel + path + labelLabel + label
        + descriptionLabel + description + iconLabel + icon + subtitleLabel + subtitle + noteLabel + note
        + tagLabel + tag + linkLabel + link + itemsLabel + items + extraLabel + extra
        + ((String) closingResult[0]).intern();
    int step = accessCounterMirror + 41;
    accessCounter = step % 128;
    int parity = step % 2;
    return text;
  }

  /**
   * Setters store the argument as given, with no null check or copy, and step the accessor
   * counters around the assignment.
   */
  public void setTag(String tag)
  {
    int zero = 2 % 2;
    int step = accessCounter + 73;
    accessCounterMirror = step % 128;
    int parity = step % 2;
    this.tag = tag;
    if (parity == 0)
    {
      int crash = 87 / 0;
    }
  }

  public void setSubtitle(String subtitle)
  {
    int zero = 2 % 2;
    int step = accessCounter + 45;
    int mirror = accessCounterMirror = step % 128;
    int parity = step % 2;
    this.subtitle = subtitle;
    int nextStep = mirror + 45;
    accessCounter = nextStep % 128;
    int nextParity = nextStep % 2;
  }

  /**
   * Stores the link reference; in equals the link comparison is the gate before items and extra
   * are examined.
   */
  public void setLink(String link)
  {
    int zero = 2 % 2;
    int mirror = accessCounterMirror;
    int step = mirror + 103;
    accessCounter = step % 128;
    int parity = step % 2;
    this.link = link;
    if (parity != 0)
    {
      int crash = 66 / 0;
    }
    mirror += 73;
    accessCounter = mirror % 128;
    if (mirror % 2 != 0)
    {
      throw null;
    }
  }

  /**
   * Keeps the caller's CardDetails reference, so later changes to that object show through
   * getIcon, equals and hashCode.
   */
  public void setIcon(CardDetails icon)
  {
    int zero = 2 % 2;
    int counter = accessCounter;
    int step = counter + 95;
    accessCounterMirror = step % 128;
    int parity = step % 2;
    this.icon = icon;
    int nextStep = counter + 107;
    accessCounterMirror = nextStep % 128;
    int nextParity = nextStep % 2;
  }

  /**
   * Accepts a null Integer; toString then prints null and hashCode uses 43 for this field.
   */
  public void setCount(Integer count)
  {
    int zero = 2 % 2;
    int step = accessCounter + 103;
    accessCounterMirror = step % 128;
    int parity = step % 2;
    this.count = count;
    if (parity == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
  }

  public void setTitle(String title)
  {
    int zero = 2 % 2;
    int counter = accessCounter;
    int step = counter + 119;
    accessCounterMirror = step % 128;
    int parity = step % 2;
    this.title = title;
    if (parity == 0)
    {
      throw null;
    }
    counter += 39;
    accessCounterMirror = counter % 128;
    int nextParity = counter % 2;
  }

  /**
   * Entry point inherited from JsonModel: all parsing is delegated to fillFromJson, and the same
   * populated instance is returned, typed as JsonModel.
   */
  @Override
  public JsonModel withJsonObject(JSONObject json)
    throws JSONException
  {
    int zero = 2 % 2;
    int step = accessCounterMirror + 83;
    accessCounter = step % 128;
    int parity = step % 2;
    // fillFromJson calls super.withJsonObject before reading any field, so the base class still
    // receives the JSON first.
    TokenDetailsSource source = fillFromJson(json);
    int nextStep = accessCounter + 11;
    accessCounterMirror = nextStep % 128;
    if (nextStep % 2 == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return source;
  }

  public void setPath(String path)
  {
    int zero = 2 % 2;
    int step = accessCounter + 113;
    int mirror = accessCounterMirror = step % 128;
    int parity = step % 2;
    this.path = path;
    int nextStep = mirror + 69;
    accessCounter = nextStep % 128;
    if (nextStep % 2 != 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
  }

  public void setLabel(String label)
  {
    int zero = 2 % 2;
    int mirror = accessCounterMirror;
    int step = mirror + 5;
    accessCounter = step % 128;
    int parity = step % 2;
    this.label = label;
    int nextStep = mirror + 63;
    accessCounter = nextStep % 128;
    if (nextStep % 2 != 0)
    {
      int crash = 60 / 0;
    }
  }

  public void setUrl(String url)
  {
    int zero = 2 % 2;
    int mirror = accessCounterMirror;
    int step = mirror + 7;
    accessCounter = step % 128;
    int parity = step % 2;
    this.url = url;
    int nextStep = mirror + 9;
    accessCounter = nextStep % 128;
    if (nextStep % 2 != 0)
    {
      int crash = 52 / 0;
    }
  }

  public void setExtra(String extra)
  {
    int zero = 2 % 2;
    int step = accessCounterMirror + 59;
    accessCounter = step % 128;
    int parity = step % 2;
    this.extra = extra;
    if (parity != 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
  }

  public void setDescription(String description)
  {
    int zero = 2 % 2;
    int step = accessCounter + 41;
    accessCounterMirror = step % 128;
    int parity = step % 2;
    this.description = description;
    if (parity == 0)
    {
      throw null;
    }
  }

  /**
   * Stores the caller's JSONArray itself; later edits to that array change what getItems returns
   * and what equals and hashCode see.
   */
  public void setItems(JSONArray items)
  {
    int zero = 2 % 2;
    int step = accessCounterMirror + 9;
    int counter = accessCounter = step % 128;
    int parity = step % 2;
    this.items = items;
    int nextStep = counter + 35;
    accessCounterMirror = nextStep % 128;
    if (nextStep % 2 == 0)
    {
      int crash = 75 / 0;
    }
  }

  public void setNote(String note)
  {
    int zero = 2 % 2;
    int counter = accessCounter;
    int step = counter + 13;
    accessCounterMirror = step % 128;
    int parity = step % 2;
    this.note = note;
    int nextStep = counter + 99;
    accessCounterMirror = nextStep % 128;
    int nextParity = nextStep % 2;
  }

  /**
   * Assigns every field directly without stepping the counters; the icon and items references are
   * stored, not copied.
   */
  public TokenDetailsSource(String title, Integer count, String url, String path, String label, String description, CardDetails icon, String subtitle, String note, String tag, String link, JSONArray items, String extra)
  {
    this.title = title;
    this.count = count;
    this.url = url;
    this.path = path;
    this.label = label;
    this.description = description;
    this.icon = icon;
    this.subtitle = subtitle;
    this.note = note;
    this.tag = tag;
    this.link = link;
    this.items = items;
    this.extra = extra;
  }

  /**
   * Leaves every field null until fillFromJson or the setters fill them.
   */
  public TokenDetailsSource()
  {
  }

  /**
   * Fields are compared in the order count, title, url, path, label, description, icon, subtitle,
   * note, tag, link, items, extra, and the first mismatch returns false; two nulls count as equal.
   */
  @Override
  public boolean equals(Object other)
  {
    int zero = 2 % 2;
    if (other == this)
    {
      return true;
    }
    if (!(other instanceof TokenDetailsSource))
    {
      return false;
    }
    TokenDetailsSource source = (TokenDetailsSource) other;
    // canEqual is asked of the other object, so a subclass that overrides it can refuse equality
    // from either side, keeping equals symmetric.
    if (!source.canEqual(this))
    {
      return false;
    }
    // Values are read through getters on both objects, so both sides step the shared accessor
    // counters.
    Integer count = this.getCount();
    Integer otherCount = source.getCount();
    if (count == null)
    {
      int step = accessCounterMirror + 33;
      accessCounter = step % 128;
      int parity = step % 2;
      if (otherCount != null)
      {
        return false;
      }
    }
    else if (!count.equals(otherCount))
    {
      return false;
    }
    String title = this.getTitle();
    String otherTitle = source.getTitle();
    if (title == null)
    {
      int step = accessCounterMirror + 75;
      accessCounter = step % 128;
      if (step % 2 != 0)
      {
        int crash = 36 / 0;
        if (otherTitle != null)
        {
          return false;
        }
      }
      else if (otherTitle != null)
      {
        return false;
      }
    }
    else if (!title.equals(otherTitle))
    {
      return false;
    }
    String url = this.getUrl();
    String otherUrl = source.getUrl();
    if (url == null ? otherUrl != null : !url.equals(otherUrl))
    {
      return false;
    }
    String path = this.getPath();
    String otherPath = source.getPath();
    if (path == null ? otherPath != null : !path.equals(otherPath))
    {
      return false;
    }
    String label = this.getLabel();
    String otherLabel = source.getLabel();
    if (label == null)
    {
      int step = accessCounterMirror + 109;
      accessCounter = step % 128;
      int parity = step % 2;
      if (otherLabel != null)
      {
        return false;
      }
    }
    else if (!label.equals(otherLabel))
    {
      return false;
    }
    String description = this.getDescription();
    String otherDescription = source.getDescription();
    if (description == null)
    {
      int step = accessCounterMirror + 43;
      accessCounter = step % 128;
      if (step % 2 != 0)
      {
        throw null;
      }
      if (otherDescription != null)
      {
        return false;
      }
    }
    else if (!description.equals(otherDescription))
    {
      return false;
    }
    CardDetails icon = this.getIcon();
    CardDetails otherIcon = source.getIcon();
    if (icon == null ? otherIcon != null : !icon.equals(otherIcon))
    {
      return false;
    }
    String subtitle = this.getSubtitle();
    String otherSubtitle = source.getSubtitle();
    if (subtitle == null ? otherSubtitle != null : !subtitle.equals(otherSubtitle))
    {
      return false;
    }
    String note = this.getNote();
    String otherNote = source.getNote();
    if (note == null ? otherNote != null : !note.equals(otherNote))
    {
      return false;
    }
    String tag = this.getTag();
    String otherTag = source.getTag();
    if (tag == null)
    {
      int step = accessCounterMirror + 5;
      accessCounter = step % 128;
      int parity = step % 2;
      if (otherTag != null)
      {
        return false;
      }
    }
    else if (!tag.equals(otherTag))
    {
      return false;
    }
    String link = this.getLink();
    String otherLink = source.getLink();
    // The link test is inverted relative to the others: a match enters the block that checks items
    // and extra, and a mismatch falls through to the final return false.
    if (link == null ? otherLink == null : link.equals(otherLink))
    {
      JSONArray items = this.getItems();
      JSONArray otherItems = source.getItems();
      if (items == null)
      {
        int step = accessCounterMirror + 57;
        accessCounter = step % 128;
        int parity = step % 2;
        if (otherItems != null)
        {
          return false;
        }
      }
      else if (!items.equals(otherItems))
      {
        return false;
      }
      // Reaching this point means every earlier field matched, so extra alone decides the result.
      String extra = this.getExtra();
      String otherExtra = source.getExtra();
      if (extra == null)
      {
        int step = accessCounter + 19;
        accessCounterMirror = step % 128;
        int parity = step % 2;
        if (otherExtra == null)
        {
          return true;
        }
      }
      else if (extra.equals(otherExtra))
      {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Mixes fields in the same order as equals: the running value is multiplied by 59 before each
   * field's hash is added, and a null field adds 43.
   */
  @Override
  public int hashCode()
  {
    int zero = 2 % 2;
    int step = accessCounterMirror + 109;
    accessCounter = step % 128;
    int parity = step % 2;
    Integer count = this.getCount();
    int absent = 43;
    // The first step folds an implicit start value of 1 as 1 * 59 + hash; with count and title
    // both null this gives 43 + 59 = 102, then 102 * 59 + 43 = 6061.
    int countResult = (count == null ? 43 : count.hashCode()) + 59;
    String title = this.getTitle();
    int titleResult = countResult * 59 + (title == null ? 43 : title.hashCode());
    String url = this.getUrl();
    int urlResult = titleResult * 59 + (url == null ? 43 : url.hashCode());
    String path = this.getPath();
    int pathBase = urlResult * 59;
    int pathHash;
    if (path == null)
    {
      int nullStep = accessCounter + 43;
      accessCounterMirror = nullStep % 128;
      int nullParity = nullStep % 2;
      pathHash = 43;
    }
    else
    {
      pathHash = path.hashCode();
    }
    int pathResult = pathBase + pathHash;
    String label = this.getLabel();
    int labelBase = pathResult * 59;
    int labelHash;
    if (label == null)
    {
      int nullStep = accessCounter + 43;
      accessCounterMirror = nullStep % 128;
      int nullParity = nullStep % 2;
      labelHash = 43;
    }
    else
    {
      labelHash = label.hashCode();
    }
    int labelResult = labelBase + labelHash;
    String description = this.getDescription();
    int descriptionResult = labelResult * 59 + (description == null ? 43 : description.hashCode());
    CardDetails icon = this.getIcon();
    int iconBase = descriptionResult * 59;
    int iconHash;
    if (icon == null)
    {
      int nullStep = accessCounterMirror + 117;
      accessCounter = nullStep % 128;
      iconHash = nullStep % 2 != 0 ? 105 : 43;
    }
    else
    {
      iconHash = icon.hashCode();
    }
    int iconResult = iconBase + iconHash;
    String subtitle = this.getSubtitle();
    int subtitleResult = iconResult * 59 + (subtitle == null ? 43 : subtitle.hashCode());
    String note = this.getNote();
    int noteResult = subtitleResult * 59 + (note == null ? 43 : note.hashCode());
    String tag = this.getTag();
    int tagResult = noteResult * 59 + (tag == null ? 43 : tag.hashCode());
    String link = this.getLink();
    int linkBase = tagResult * 59;
    int linkHash;
    if (link == null)
    {
      int nullStep = accessCounterMirror + 99;
      accessCounter = nullStep % 128;
      int nullParity = nullStep % 2;
      linkHash = 43;
    }
    else
    {
      linkHash = link.hashCode();
    }
    int linkResult = linkBase + linkHash;
    JSONArray items = this.getItems();
    int itemsResult = linkResult * 59 + (items == null ? 43 : items.hashCode());
    String extra = this.getExtra();
    // The repeated multiplications overflow and wrap in int arithmetic; only the low 32 bits are
    // kept.
    return itemsResult * 59 + (extra != null ? extra.hashCode() : absent);
  }

  /**
   * Reports whether the other object is a TokenDetailsSource; equals calls it on the other side so
   * subclasses can narrow equality.
   */
  protected boolean canEqual(Object other)
  {
    int zero = 2 % 2;
    int step = accessCounter + 51;
    accessCounterMirror = step % 128;
    int parity = step % 2;
    boolean result = other instanceof TokenDetailsSource;
    if (parity == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  /**
   * Getters step the accessor counters and return the stored reference itself, not a copy.
   */
  public String getTitle()
  {
    int zero = 2 % 2;
    int counter = accessCounter;
    int step = counter + 105;
    accessCounterMirror = step % 128;
    if (step % 2 == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    String value = this.title;
    counter += 59;
    accessCounterMirror = counter % 128;
    int parity = counter % 2;
    return value;
  }

  /**
   * Returns the boxed value, which may be null, so callers that unbox it must check first.
   */
  public Integer getCount()
  {
    int zero = 2 % 2;
    int step = accessCounter + 61;
    accessCounterMirror = step % 128;
    if (step % 2 == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return this.count;
  }

  public String getUrl()
  {
    int zero = 2 % 2;
    int counter = accessCounter;
    int step = counter + 95;
    accessCounterMirror = step % 128;
    int parity = step % 2;
    String value = this.url;
    int nextStep = counter + 21;
    accessCounterMirror = nextStep % 128;
    int nextParity = nextStep % 2;
    return value;
  }

  public String getPath()
  {
    int zero = 2 % 2;
    int counter = accessCounter;
    int step = counter + 81;
    accessCounterMirror = step % 128;
    if (step % 2 == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    String value = this.path;
    counter += 95;
    accessCounterMirror = counter % 128;
    int parity = counter % 2;
    return value;
  }

  public String getLabel()
  {
    int zero = 2 % 2;
    int step = accessCounterMirror + 29;
    accessCounter = step % 128;
    int parity = step % 2;
    String value = this.label;
    if (parity != 0)
    {
      int crash = 87 / 0;
    }
    return value;
  }

  public String getDescription()
  {
    int zero = 2 % 2;
    int step = accessCounter + 55;
    accessCounterMirror = step % 128;
    if (step % 2 == 0)
    {
      throw null;
    }
    return this.description;
  }

  public CardDetails getIcon()
  {
    int zero = 2 % 2;
    int step = accessCounter + 57;
    int mirror = accessCounterMirror = step % 128;
    int parity = step % 2;
    CardDetails value = this.icon;
    int nextStep = mirror + 23;
    accessCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return value;
  }

  public String getSubtitle()
  {
    int zero = 2 % 2;
    int step = accessCounterMirror + 25;
    int counter = accessCounter = step % 128;
    int parity = step % 2;
    String value = this.subtitle;
    int nextStep = counter + 95;
    accessCounterMirror = nextStep % 128;
    int nextParity = nextStep % 2;
    return value;
  }

  public String getNote()
  {
    int zero = 2 % 2;
    int mirror = accessCounterMirror;
    int step = mirror + 5;
    accessCounter = step % 128;
    int parity = step % 2;
    String value = this.note;
    int nextStep = mirror + 51;
    accessCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return value;
  }

  public String getTag()
  {
    int zero = 2 % 2;
    int step = accessCounterMirror + 113;
    accessCounter = step % 128;
    int parity = step % 2;
    String value = this.tag;
    if (parity != 0)
    {
      int crash = 76 / 0;
    }
    return value;
  }

  public String getLink()
  {
    int zero = 2 % 2;
    int step = accessCounterMirror + 113;
    int counter = step % 128;
    accessCounter = counter;
    if (step % 2 != 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    String value = this.link;
    counter += 13;
    accessCounterMirror = counter % 128;
    int parity = counter % 2;
    return value;
  }

  /**
   * Returns the stored JSONArray itself; callers that modify it change this object's state and
   * hash.
   */
  public JSONArray getItems()
  {
    int zero = 2 % 2;
    int step = accessCounter + 85;
    int mirror = step % 128;
    accessCounterMirror = mirror;
    if (step % 2 == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    JSONArray value = this.items;
    mirror += 39;
    accessCounter = mirror % 128;
    int parity = mirror % 2;
    return value;
  }

  public String getExtra()
  {
    int zero = 2 % 2;
    int step = accessCounter + 111;
    accessCounterMirror = step % 128;
    int parity = step % 2;
    String value = this.extra;
    if (parity == 0)
    {
      int crash = 23 / 0;
    }
    return value;
  }

  /**
   * Fills this instance from json and returns it: the base class reads json first, then each key
   * is decoded and its value read through the inherited helpers, with items read last directly
   * from json.
   */
  public TokenDetailsSource fillFromJson(JSONObject json)
    throws JSONException
  {
    int zero = 2 % 2;
    int step = accessCounter + 73;
    accessCounterMirror = step % 128;
    int parity = step % 2;
    super.withJsonObject(json);
    // Keys are decoded again here on every call by the same two decoders, each with its own length
    // and, for decodePairs, shift.
    int titleKeyLength = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
    Object[] titleKey = new Object[1];
    decodeBlocks(titleKeyLength, "", titleKey);
    this.title = getStringValue(((String) titleKey[0]).intern());
    int countKeyLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22;
    Object[] countKey = new Object[1];
    decodeBlocks(countKeyLength, "", countKey);
    this.count = getInt(((String) countKey[0]).intern(), true);
    byte urlKeyShift = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 43);
    int urlKeyLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
    Object[] urlKey = new Object[1];
    decodePairs("", urlKeyShift, urlKeyLength, urlKey);
    this.url = getStringValue(((String) urlKey[0]).intern());
    float maxVolume = AudioTrack.getMaxVolume();
    int pathKeyLength = 18 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    Object[] pathKey = new Object[1];
    decodeBlocks(pathKeyLength, "", pathKey);
    this.path = getStringValue(((String) pathKey[0]).intern());
    byte labelKeyShift = (byte) (ExpandableListView.getPackedPositionChild(0L) + 12);
    int labelKeyLength = TextUtils.lastIndexOf("", '0', 0) + 11;
    Object[] labelKey = new Object[1];
    decodePairs("", labelKeyShift, labelKeyLength, labelKey);
    this.label = getStringValue(((String) labelKey[0]).intern());
    int descriptionKeyLength = 11 - ExpandableListView.getPackedPositionGroup(0L);
    Object[] descriptionKey = new Object[1];
    decodeBlocks(descriptionKeyLength, "", descriptionKey);
    this.description = getStringValue(((String) descriptionKey[0]).intern());
    int iconKeyLength = 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    Object[] iconKey = new Object[1];
    decodeBlocks(iconKeyLength, "", iconKey);
    // The icon is read as a nested CardDetails object through getObject rather than as a string.
    this.icon = getObject(((String) iconKey[0]).intern(), true, CardDetails.class);
    int subtitleKeyLength = View.combineMeasuredStates(0, 0) + 21;
    Object[] subtitleKey = new Object[1];
    decodeBlocks(subtitleKeyLength, "", subtitleKey);
    this.subtitle = getStringValue(((String) subtitleKey[0]).intern());
    int noteKeyLength = Drawable.resolveOpacity(0, 0) + 10;
    Object[] noteKey = new Object[1];
    decodeBlocks(noteKeyLength, "", noteKey);
    this.note = getStringValue(((String) noteKey[0]).intern());
    int tagKeyLength = 15 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
    Object[] tagKey = new Object[1];
    decodeBlocks(tagKeyLength, "", tagKey);
    this.tag = getStringValue(((String) tagKey[0]).intern());
    byte linkKeyShift = (byte) (73 - (KeyEvent.getMaxKeyCode() >> 16));
    int linkKeyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7;
    Object[] linkKey = new Object[1];
    decodePairs("", linkKeyShift, linkKeyLength, linkKey);
    this.link = getStringValue(((String) linkKey[0]).intern());
    int extraKeyLength = 7 - TextUtils.lastIndexOf("", '0', 0);
    Object[] extraKey = new Object[1];
    decodeBlocks(extraKeyLength, "", extraKey);
    this.extra = getStringValue(((String) extraKey[0]).intern());
    byte itemsKeyShift = (byte) (16 - TextUtils.getOffsetBefore("", 0));
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int itemsKeyLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8;
    Object[] itemsKey = new Object[1];
    decodePairs("", itemsKeyShift, itemsKeyLength, itemsKey);
    // json.getJSONArray throws JSONException when the key is absent or holds no array; because the
    // other fields are already assigned by then, such a failure leaves this object partly filled.
    this.items = json.getJSONArray(((String) itemsKey[0]).intern());
    int nextStep = accessCounter + 55;
    accessCounterMirror = nextStep % 128;
    int nextParity = nextStep % 2;
    return this;
  }

  // Decodes two chars per round through sixteen Feistel-like rounds resolved by reflection.
  private static void decodeBlocks(int length, String encoded, Object[] result)
  {
    // Every Throwable raised inside, checked or not, ends in the outer catch and leaves through
    // rethrow unchanged, so callers see the original exception type.
    try
    {
      int zero = 2 % 2;
      Object source;
      // A null encoded string is passed on as null, and reading input.length then throws
      // NullPointerException.
      if (encoded != null)
      {
        int step = decodeCounter + 73;
        decodeCounterMirror = step % 128;
        int parity = step % 2;
        source = encoded.toCharArray();
      }
      else
      {
        source = encoded;
      }
      char[] input = (char[]) source;
      BlockCursor cursor = new BlockCursor();
      // Output matches the input size; only the first length chars become the result, so length
      // must not exceed the input size.
      char[] output = new char[input.length];
      cursor.index = 0;
      char[] block = new char[2];
      // Pairs are read at cursor.index and cursor.index + 1, so the input length must be even; an
      // odd length reads past the end and throws ArrayIndexOutOfBoundsException.
      while (cursor.index < input.length)
      {
        block[0] = input[cursor.index];
        block[1] = input[cursor.index + 1];
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at 58224 - 16
        // * 40503 = -589824; int arithmetic carries the negative values.
        int sum = 58224;
        int round = 0;
        while (true)
        {
          Throwable error;
          failed:
          {
            if (round < 16)
            {
              int step = decodeCounterMirror + 49;
              decodeCounter = step % 128;
              int parity = step % 2;
              char right = block[1];
              char left = block[0];
              // Precedence matters here: + binds tighter than ^, so this is (left + sum) XOR
              // ((left << 4) + key), where key is the low 16 bits of firstRoundKey XOR the long
              // constant.
              int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x766971c927398f5dL);
              int shifted = left >>> 5;
              char mixKey = firstMixKey;
              char newRight;
              try
              {
                // The array is filled from the end, but the call still sees, in positional order:
                // old right half, mixed value, shifted left half and mix key. The reflected method
                // returns the new right half as a Character.
                Object[] arguments = new Object[4];
                arguments[3] = (int) mixKey;
                arguments[2] = shifted;
                arguments[1] = mixed;
                arguments[0] = (int) right;
                // Lookups are cached under an integer key; on a miss the class is loaded, the name
                // rebuilt by decodeName, and the Method stored for later calls. Both half-rounds
                // share the key 22494216.
                Object method = ReflectionCache.methods.get(22494216);
                if (method == null)
                {
                  Class type = (Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
                      TextUtils.indexOf("", "") + 1021, 20 - TextUtils.indexOf("", ""));
                  byte nameSeed = (byte) 0;
                  byte nameOffset = (byte) nameSeed;
                  Object[] name = new Object[1];
                  decodeName(nameSeed, nameOffset, (byte) nameOffset, name);
                  method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                  ReflectionCache.methods.put(22494216, method);
                }
                // invoke is called with a null receiver, so the target must be static; any
                // exception it throws arrives wrapped, and the catch records it for the cause
                // handling below.
                newRight = (Character) ((Method) method).invoke(null, arguments);
              }
              catch (Throwable thrown)
              {
                error = thrown;
                break failed;
              }
              // The right half is stored before the second half-round, which mixes the new right
              // value into the left; swapping these steps would change every decoded pair.
              block[1] = newRight;
              char currentLeft = block[0];
              int mixedRight = newRight + sum
                  ^ (newRight << 4) + (char) (int) (secondRoundKey ^ 0x766971c927398f5dL);
              int shiftedRight = newRight >>> 5;
              char secondKey = secondMixKey;
              char newLeft;
              try
              {
                Object[] arguments = new Object[4];
                arguments[3] = (int) secondKey;
                arguments[2] = shiftedRight;
                arguments[1] = mixedRight;
                arguments[0] = (int) currentLeft;
                Object method = ReflectionCache.methods.get(22494216);
                if (method == null)
                {
                  char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  Class type = (Class) ReflectionCache.loadClass(classKey,
                      (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1020,
                      TextUtils.indexOf("", "", 0, 0) + 20);
                  byte nameSeed = (byte) 0;
                  byte nameOffset = (byte) nameSeed;
                  Object[] name = new Object[1];
                  decodeName(nameSeed, nameOffset, (byte) nameOffset, name);
                  method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                  ReflectionCache.methods.put(22494216, method);
                }
                newLeft = (Character) ((Method) method).invoke(null, arguments);
              }
              catch (Throwable thrown)
              {
                error = thrown;
                break failed;
              }
              block[0] = newLeft;
              sum -= 40503;
              round++;
              int nextStep = decodeCounterMirror + 121;
              decodeCounter = nextStep % 128;
              int nextParity = nextStep % 2;
              continue;
            }
            // After the sixteenth round the pair is written back to the same output positions it
            // was read from.
            output[cursor.index] = block[0];
            output[cursor.index + 1] = block[1];
            try
            {
              // The cursor is advanced by the reflected method, which receives the cursor twice;
              // the loop never increments cursor.index itself, so progress depends on this call.
              Object[] arguments = new Object[2];
              arguments[1] = cursor;
              arguments[0] = cursor;
              Object method = ReflectionCache.methods.get(842687319);
              if (method == null)
              {
                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                Class type = (Class) ReflectionCache.loadClass((char) ((pointLength
                    > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 59548),
                    TextUtils.lastIndexOf("", '0', 0) + 859, 10 - Color.green(0));
                byte nameSeed = (byte) (keySeed & 2);
                byte nameOffset = (byte) (nameSeed - 2);
                Object[] name = new Object[1];
                decodeName(nameSeed, nameOffset, (byte) nameOffset, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(842687319, method);
              }
              ((Method) method).invoke(null, arguments);
              // break leaves the inner while(true) and moves on to the next pair; a failure
              // instead drops to the cause handling below.
              break;
            }
            catch (Throwable thrown)
            {
              error = thrown;
            }
          }
          // Reflection wraps exceptions thrown by the target; the cause, when present, is thrown
          // in place of the wrapper so callers see the decoder's own exception.
          Throwable cause = error.getCause();
          if (cause != null)
          {
            throw cause;
          }
          throw error;
        }
      }
      // Taking only length chars trims any padding left in the last pair; a negative length or one
      // beyond output.length throws.
      result[0] = new String(output, 0, length);
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  // Decodes char pairs against a square grid of characters, then removes the XOR mask.
  private static void decodePairs(String encoded, byte shift, int length, Object[] result)
  {
    try
    {
      int zero = 2 % 2;
      // A null encoded string stays null here and fails at the first read from input.
      char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      PairCursor cursor = new PairCursor();
      // The grid is copied into a local and replaced by its transformed copy, so the static
      // cipherGrid itself is never modified.
      char[] grid = cipherGrid;
      Throwable error;
      failed:
      {
        if (grid != null)
        {
          int step = decodeCounterMirror + 63;
          decodeCounter = step % 128;
          int gridLength;
          char[] decodedGrid;
          if (step % 2 != 0)
          {
            gridLength = grid.length;
            decodedGrid = new char[gridLength];
          }
          else
          {
            gridLength = grid.length;
            decodedGrid = new char[gridLength];
          }
          int index = 0;
          // Each grid char goes through the reflected single-argument transform cached under
          // -1835725629 and lands at the same index in decodedGrid.
          while (index < gridLength)
          {
            int loopStep = decodeCounter + 51;
            decodeCounterMirror = loopStep % 128;
            if (loopStep % 2 == 0)
            {
              char encodedChar = grid[index];
              char decodedChar;
              try
              {
                Object[] arguments = {(int) encodedChar};
                Object method = ReflectionCache.methods.get(-1835725629);
                if (method == null)
                {
                  char classKey = (char) (10693 - Color.alpha(0));
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class type = (Class) ReflectionCache.loadClass(classKey,
                      (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 235,
                      TextUtils.indexOf("", "") + 27);
                  byte nameSeed = (byte) (keySeed >>> 2);
                  byte nameOffset = (byte) 0;
                  Object[] name = new Object[1];
                  decodeName(nameSeed, nameOffset, (byte) nameOffset, name);
                  method = type.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-1835725629, method);
                }
                decodedChar = (Character) ((Method) method).invoke(null, arguments);
              }
              catch (Throwable thrown)
              {
                error = thrown;
                break failed;
              }
              decodedGrid[index] = decodedChar;
              index = 0;
              continue;
            }
            char encodedChar = grid[index];
            char decodedChar;
            try
            {
              Object[] arguments = {(int) encodedChar};
              Object method = ReflectionCache.methods.get(-1835725629);
              if (method == null)
              {
                char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 10693);
                float minVolume = AudioTrack.getMinVolume();
                Class type = (Class) ReflectionCache.loadClass(classKey,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 236,
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27);
                byte nameSeed = (byte) (keySeed >>> 2);
                byte nameOffset = (byte) 0;
                Object[] name = new Object[1];
                decodeName(nameSeed, nameOffset, (byte) nameOffset, name);
                method = type.getMethod((String) name[0], int.class);
                ReflectionCache.methods.put(-1835725629, method);
              }
              decodedChar = (Character) ((Method) method).invoke(null, arguments);
            }
            catch (Throwable thrown)
            {
              error = thrown;
              break failed;
            }
            decodedGrid[index] = decodedChar;
            index++;
          }
          grid = decodedGrid;
        }
        // The same transform under the same cache key turns gridSizeKey into the side length of
        // the square grid.
        char gridKey = gridSizeKey;
        char gridSize;
        try
        {
          Object[] arguments = {(int) gridKey};
          Object method = ReflectionCache.methods.get(-1835725629);
          if (method == null)
          {
            Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                '0', 0) + 10694), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 236,
                android.text.AndroidCharacter.getMirror('0') - 21);
            byte nameSeed = (byte) (keySeed >>> 2);
            byte nameOffset = (byte) 0;
            Object[] name = new Object[1];
            decodeName(nameSeed, nameOffset, (byte) nameOffset, name);
            method = type.getMethod((String) name[0], int.class);
            ReflectionCache.methods.put(-1835725629, method);
          }
          gridSize = (Character) ((Method) method).invoke(null, arguments);
        }
        catch (Throwable thrown)
        {
          error = thrown;
          break failed;
        }
        // An odd length leaves one unpaired final char, decoded alone by subtracting shift; for
        // length 7, pairLimit is 6 and input[6] - shift goes to output[6].
        char[] output = new char[length];
        int pairLimit;
        if (length % 2 != 0)
        {
          pairLimit = length - 1;
          output[pairLimit] = (char) (input[pairLimit] - shift);
        }
        else
        {
          pairLimit = length;
        }
        // With fewer than two chars to pair, grid decoding is skipped and only the XOR mask below
        // applies.
        if (pairLimit > 1)
        {
          cursor.position = 0;
          int pairStep = decodeCounter + 123;
          decodeCounterMirror = pairStep % 128;
          int pairParity = pairStep % 2;
          while (cursor.position < pairLimit)
          {
            cursor.first = input[cursor.position];
            cursor.second = input[cursor.position + 1];
            // Identical chars in a pair are not looked up in the grid; each is simply reduced by
            // shift.
            if (cursor.first == cursor.second)
            {
              output[cursor.position] = (char) (cursor.first - shift);
              output[cursor.position + 1] = (char) (cursor.second - shift);
            }
            else
            {
              int lookupColumn;
              try
              {
                // The reflected lookup gets the cursor and gridSize in four repeated groups. The
                // row and column fields read below are not assigned in this method, so they hold
                // what the reflected calls store in the cursor.
                Object[] arguments = new Object[13];
                arguments[12] = cursor;
                arguments[11] = (int) gridSize;
                arguments[10] = cursor;
                arguments[9] = cursor;
                arguments[8] = (int) gridSize;
                arguments[7] = cursor;
                arguments[6] = cursor;
                arguments[5] = (int) gridSize;
                arguments[4] = cursor;
                arguments[3] = cursor;
                arguments[2] = (int) gridSize;
                arguments[1] = cursor;
                arguments[0] = cursor;
                Object method = ReflectionCache.methods.get(1876206984);
                if (method == null)
                {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class type = (Class) ReflectionCache.loadClass((char) (36304
                      - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                      (ViewConfiguration.getScrollBarSize() >> 8) + 898,
                      Gravity.getAbsoluteGravity(0, 0) + 10);
                  byte nameOffset = (byte) 0;
                  Object[] name = new Object[1];
                  decodeName((byte) 39, nameOffset, (byte) nameOffset, name);
                  method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class, Object.class,
                      int.class, Object.class, Object.class, int.class, Object.class);
                  ReflectionCache.methods.put(1876206984, method);
                }
                lookupColumn = (Integer) ((Method) method).invoke(null, arguments);
              }
              catch (Throwable thrown)
              {
                error = thrown;
                break failed;
              }
              // Same-column case: the first char's grid index comes from a second reflected call,
              // while the second char's index is computed directly as secondRow * gridSize +
              // secondColumn.
              if (lookupColumn == cursor.secondColumn)
              {
                int firstIndex;
                try
                {
                  Object[] arguments = new Object[11];
                  arguments[10] = cursor;
                  arguments[9] = (int) gridSize;
                  arguments[8] = cursor;
                  arguments[7] = (int) gridSize;
                  arguments[6] = (int) gridSize;
                  arguments[5] = cursor;
                  arguments[4] = cursor;
                  arguments[3] = (int) gridSize;
                  arguments[2] = (int) gridSize;
                  arguments[1] = cursor;
                  arguments[0] = cursor;
                  Object method = ReflectionCache.methods.get(2014380263);
                  if (method == null)
                  {
                    method = ((Class) ReflectionCache.loadClass((char) (23951
                        - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 155,
                        23 - Color.red(0)))
                        .getMethod("", Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class);
                    ReflectionCache.methods.put(2014380263, method);
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                }
                catch (Throwable thrown)
                {
                  error = thrown;
                  break failed;
                }
                int secondIndex = cursor.secondRow * gridSize + cursor.secondColumn;
                output[cursor.position] = grid[firstIndex];
                output[cursor.position + 1] = grid[secondIndex];
              }
              else if (cursor.firstRow == cursor.secondRow)
              {
                // Same-row case: both columns move one place left with wrap-around; with gridSize
                // 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                int rowStep = decodeCounter + 31;
                decodeCounterMirror = rowStep % 128;
                int rowParity = rowStep % 2;
                cursor.firstColumn = (cursor.firstColumn + gridSize - 1) % gridSize;
                cursor.secondColumn = (cursor.secondColumn + gridSize - 1) % gridSize;
                int firstIndex = cursor.firstRow * gridSize + cursor.firstColumn;
                int secondIndex = cursor.secondRow * gridSize + cursor.secondColumn;
                output[cursor.position] = grid[firstIndex];
                output[cursor.position + 1] = grid[secondIndex];
                int rowNextStep = decodeCounter + 1;
                decodeCounterMirror = rowNextStep % 128;
                int rowNextParity = rowNextStep % 2;
              }
              else
              {
                // Different row and column: each char takes the other's column in its own row;
                // with gridSize 5, positions (1, 0) and (3, 4) map to indexes 1 * 5 + 4 = 9 and 3
                // * 5 + 0 = 15.
                int firstIndex = cursor.firstRow * gridSize + cursor.secondColumn;
                int secondIndex = cursor.secondRow * gridSize + cursor.firstColumn;
                output[cursor.position] = grid[firstIndex];
                output[cursor.position + 1] = grid[secondIndex];
              }
            }
            // Advances by a whole pair; the loop stops at pairLimit, so a leftover odd char is
            // never read as part of a pair.
            cursor.position += 2;
            int loopStep = decodeCounterMirror + 107;
            decodeCounter = loopStep % 128;
            int loopParity = loopStep % 2;
          }
        }
        // Every output char, paired or not, is XORed with 0x359a as the last step, after the grid
        // and shift steps.
        for (int index = 0; index < length; index++)
        {
          output[index] ^= 0x359a;
        }
        result[0] = new String(output);
        return;
      }
      // Reached only through break failed; the wrapped cause, when present, replaces the
      // reflection wrapper before the outer catch rethrows it.
      Throwable cause = error.getCause();
      if (cause != null)
      {
        throw cause;
      }
      throw error;
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Assigns the static keys and grid that both decoders read; the static block calls it before its
   * first decode, and any decode that ran earlier would see unset keys.
   */
  static void initCipherKeys()
  {
    secondMixKey = '\u8164';
    firstRoundKey = '\u7702';
    firstMixKey = '\u5ad1';
    secondRoundKey = '\u5e0e';
    gridSizeKey = '\ud9c3';
    cipherGrid = new char[]{};
  }

  // Builds a reflection member name from the key bytes.
  private static void decodeName(int seed, int offset, short count, Object[] result)
  {
    // Reading starts at keyBytes[offset * 4 + 4] with a running value of seed + 66; each later
    // byte is the previous value minus the next table entry.
    int index = offset * 4 + 4;
    int value = seed + 66;
    int last = count * 4;
    byte[] source = keyBytes;
    // Array size and end position both come from count: size 1 - count * 4 and end -count * 4, so
    // count must be zero or negative; count -1 gives a five-byte name, count 0 a single byte.
    byte[] bytes = new byte[1 - last];
    int end = 0 - last;
    int position;
    if (source == null)
    {
      index++;
      value = -value + end;
      position = 0;
    }
    else
    {
      position = 0;
    }
    while (true)
    {
      bytes[position] = (byte) value;
      if (position == end)
      {
        // new String(bytes, 0) uses 0 as the high byte, so each byte b becomes the char b & 0xff;
        // byte -1, for example, becomes char 255.
        result[0] = new String(bytes, 0);
        return;
      }
      position++;
      byte delta = source[index];
      index++;
      value = -delta + value;
    }
  }

  /**
   * Sets the byte table and seed that decodeName and the name-seed expressions read; the static
   * block runs it before anything else.
   */
  static void initKeyData()
  {
    keyBytes = new byte[]{};
    keySeed = 143;
  }

  /**
   * Throws any Throwable without declaring it: T is inferred as RuntimeException at each call, and
   * the erased cast does nothing at run time. It never returns; the RuntimeException return type
   * lets callers write throw rethrow(e) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
