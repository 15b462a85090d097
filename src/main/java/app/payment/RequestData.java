package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestData extends JsonModel implements Serializable {
    private static byte[] keyBytes;
    private static int keyOffset;
    private static int keyValue;
    private static char[] charTable;
    private static char keyChar;
    private static final long serialVersionUID = 7365511566908407604L;
    private static int cursorA;
    private static int cursorB;
    private static int stateA;
    private static int stateB;
    private static final String KEY_1;
    private static final String KEY_2;
    private static final String KEY_3;
    private static final String KEY_4;
    private static final String KEY_5;
    private static final String KEY_6;
    private static final String KEY_7;
    private static final String KEY_8;
    private static final String KEY_9;
    private static final String KEY_10;
    private static final String KEY_11;
    private static final String KEY_12;
    private static final String KEY_13;
    private String icon;
    private String title;
    private String subtitle;
    private String description;
    private String footer;
    private SessionToken3 header;
    private String url;
    private Metrics style;
    private WalletEntry image;
    private Credentials action;
    private String tag;
    private String label;
    private List<EventItem> items = new ArrayList<>();

    static {
        initKeyBytes();
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        initKeys();
        int seedA = TextUtils.indexOf("", "");
        int lenA = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        int offA = 1 - (android.os.Process.myTid() >> 22);
        Object[] holderA = new Object[1];
        decodeString(212 - seedA, 8 - lenA, "", true, offA, holderA);
        KEY_1 = ((String) holderA[0]).intern();
        long zoomTimeoutB = ViewConfiguration.getZoomControlsTimeout();
        byte offsetB = (byte) (31 - (zoomTimeoutB < 0L ? -1 : (zoomTimeoutB == 0L ? 0 : 1)));
        int countB = 30 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] holderB = new Object[1];
        decodeText("", offsetB, countB, holderB);
        KEY_2 = ((String) holderB[0]).intern();
        long childPositionC = ExpandableListView.getPackedPositionForChild(0, 0);
        int seedC = (childPositionC < 0L ? -1 : (childPositionC == 0L ? 0 : 1)) + 212;
        long nanosC = SystemClock.elapsedRealtimeNanos();
        int lenC = 29 - (nanosC < 0L ? -1 : (nanosC == 0L ? 0 : 1));
        int offC = (android.os.Process.myTid() >> 22) + 12;
        Object[] holderC = new Object[1];
        decodeString(seedC, lenC, "", true, offC, holderC);
        KEY_3 = ((String) holderC[0]).intern();
        byte offsetD = (byte) (18 - Color.green(0));
        long zoomTimeoutD = ViewConfiguration.getZoomControlsTimeout();
        int countD = (zoomTimeoutD < 0L ? -1 : (zoomTimeoutD == 0L ? 0 : 1)) + 15;
        Object[] holderD = new Object[1];
        decodeText("", offsetD, countD, holderD);
        KEY_4 = ((String) holderD[0]).intern();
        long elapsedE = SystemClock.elapsedRealtime();
        byte offsetE = (byte) (32 - (elapsedE < 0L ? -1 : (elapsedE == 0L ? 0 : 1)));
        int countE = 13 - (android.os.Process.myTid() >> 22);
        Object[] holderE = new Object[1];
        decodeText("", offsetE, countE, holderE);
        KEY_5 = ((String) holderE[0]).intern();
        byte offsetF = (byte) (42 - Color.red(0));
        int countF = 9 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] holderF = new Object[1];
        decodeText("", offsetF, countF, holderF);
        KEY_6 = ((String) holderF[0]).intern();
        byte offsetG = (byte) (View.resolveSizeAndState(0, 0, 0) + 35);
        int countG = TextUtils.indexOf("", '0', 0) + 5;
        Object[] holderG = new Object[1];
        decodeText("", offsetG, countG, holderG);
        KEY_7 = ((String) holderG[0]).intern();
        int seedH = 209 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int lenH = 6 - TextUtils.indexOf("", '0');
        int offH = 3 - Drawable.resolveOpacity(0, 0);
        Object[] holderH = new Object[1];
        decodeString(seedH, lenH, "", true, offH, holderH);
        KEY_8 = ((String) holderH[0]).intern();
        int seedI = TextUtils.lastIndexOf("", '0', 0, 0) + 214;
        long childPositionI = ExpandableListView.getPackedPositionForChild(0, 0);
        int lenI = (childPositionI < 0L ? -1 : (childPositionI == 0L ? 0 : 1)) + 17;
        int offI = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] holderI = new Object[1];
        decodeString(seedI, lenI, "", true, offI, holderI);
        KEY_9 = ((String) holderI[0]).intern();
        int seedJ = KeyEvent.getDeadChar(0, 0) + 214;
        long actionKeyTimeoutJ = ViewConfiguration.getGlobalActionKeyTimeout();
        int lenJ = 27 - (actionKeyTimeoutJ < 0L ? -1 : (actionKeyTimeoutJ == 0L ? 0 : 1));
        int offJ = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8;
        Object[] holderJ = new Object[1];
        decodeString(seedJ, lenJ, "", true, offJ, holderJ);
        KEY_10 = ((String) holderJ[0]).intern();
        byte offsetK = (byte) (96 - View.combineMeasuredStates(0, 0));
        int countK = 14 - MotionEvent.axisFromString("");
        Object[] holderK = new Object[1];
        decodeText("", offsetK, countK, holderK);
        KEY_11 = ((String) holderK[0]).intern();
        byte offsetL = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 116);
        int countL = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] holderL = new Object[1];
        decodeText("", offsetL, countL, holderL);
        KEY_12 = ((String) holderL[0]).intern();
        int seedM = (ViewConfiguration.getScrollBarSize() >> 8) + 208;
        long uptimeM = SystemClock.uptimeMillis();
        int lenM = 8 - (uptimeM < 0L ? -1 : (uptimeM == 0L ? 0 : 1));
        int offM = View.MeasureSpec.getSize(0) + 5;
        Object[] holderM = new Object[1];
        decodeString(seedM, lenM, "", false, offM, holderM);
        KEY_13 = ((String) holderM[0]).intern();
        int step = stateB + 101;
        stateA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setTag(String tag) {
        int i = 2 % 2;
        int step = stateA + 95;
        int counter = step % 128;
        stateB = counter;
        int parity = step % 2;
        this.tag = tag;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 21;
        stateA = counter % 128;
        int nextParity = counter % 2;
    }

    public void setIcon(String icon) {
        int i = 2 % 2;
        int step = stateA + 99;
        int counter = stateB = step % 128;
        int parity = step % 2;
        this.icon = icon;
        int nextStep = counter + 119;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setImage(WalletEntry image) {
        int i = 2 % 2;
        int step = stateB + 109;
        stateA = step % 128;
        int parity = step % 2;
        this.image = image;
        if (parity != 0) {
            throw null;
        }
    }

    public void setAction(Credentials action) {
        int i = 2 % 2;
        int step = stateA + 3;
        int counter = step % 128;
        stateB = counter;
        int parity = step % 2;
        this.action = action;
        if (parity == 0) {
            int crash = 28 / 0;
        }
        counter += 55;
        stateA = counter % 128;
        int nextParity = counter % 2;
    }

    public void setHeader(SessionToken3 header) {
        int i = 2 % 2;
        int step = stateB + 15;
        int counter = stateA = step % 128;
        int parity = step % 2;
        this.header = header;
        int nextStep = counter + 97;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 94 / 0;
        }
    }

    public void setStyle(Metrics style) {
        int i = 2 % 2;
        int step = stateB + 37;
        stateA = step % 128;
        int parity = step % 2;
        this.style = style;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setTitle(String title) {
        int i = 2 % 2;
        int step = stateA + 61;
        int counter = stateB = step % 128;
        int parity = step % 2;
        this.title = title;
        int nextStep = counter + 19;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setItems(List<EventItem> items) {
        int i = 2 % 2;
        int current = stateB;
        int step = current + 51;
        stateA = step % 128;
        int parity = step % 2;
        this.items = items;
        int nextStep = current + 67;
        stateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    public void setSubtitle(String subtitle) {
        int i = 2 % 2;
        int step = stateA + 21;
        int counter = stateB = step % 128;
        int parity = step % 2;
        this.subtitle = subtitle;
        int nextStep = counter + 19;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setDescription(String description) {
        int i = 2 % 2;
        int step = stateB + 107;
        int counter = stateA = step % 128;
        int parity = step % 2;
        this.description = description;
        int nextStep = counter + 69;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setFooter(String footer) {
        int i = 2 % 2;
        int step = stateB + 63;
        stateA = step % 128;
        int parity = step % 2;
        this.footer = footer;
        if (parity != 0) {
            int crash = 7 / 0;
        }
    }

    public void setUrl(String url) {
        int i = 2 % 2;
        int step = stateB + 123;
        stateA = step % 128;
        int parity = step % 2;
        this.url = url;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setLabel(String label) {
        int i = 2 % 2;
        int current = stateA;
        int step = current + 53;
        stateB = step % 128;
        int parity = step % 2;
        this.label = label;
        int nextStep = current + 9;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        if (o == this) {
            return true;
        }
        if (!(o instanceof RequestData)) {
            return false;
        }
        RequestData other = (RequestData) o;
        if (!other.canEqual(this)) {
            return false;
        }
        List<EventItem> this$items = getItems();
        List<EventItem> other$items = other.getItems();
        if (this$items == null) {
            int step = stateA + 121;
            stateB = step % 128;
            int parity = step % 2;
            if (other$items != null) {
                return false;
            }
        } else if (!this$items.equals(other$items)) {
            return false;
        }
        String this$title = getTitle();
        String other$title = other.getTitle();
        if (this$title == null) {
            int step = stateB + 35;
            stateA = step % 128;
            if (step % 2 != 0) {
                int crash = 74 / 0;
                if (other$title != null) {
                    return false;
                }
            } else if (other$title != null) {
                return false;
            }
        } else if (!this$title.equals(other$title)) {
            return false;
        }
        String this$subtitle = getSubtitle();
        String other$subtitle = other.getSubtitle();
        if (this$subtitle == null) {
            int step = stateB + 75;
            stateA = step % 128;
            int parity = step % 2;
            if (other$subtitle != null) {
                return false;
            }
        } else if (!this$subtitle.equals(other$subtitle)) {
            return false;
        }
        String this$description = getDescription();
        String other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            int step = stateB + 67;
            stateA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return false;
        }
        String this$footer = getFooter();
        String other$footer = other.getFooter();
        if (this$footer == null) {
            int step = stateA + 35;
            stateB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if (other$footer != null) {
                return false;
            }
        } else if (!this$footer.equals(other$footer)) {
            return false;
        }
        SessionToken3 this$header = getHeader();
        SessionToken3 other$header = other.getHeader();
        if (this$header == null) {
            if (other$header != null) {
                return false;
            }
        } else {
            if (!this$header.equals(other$header)) {
                return false;
            }
        }
        String this$url = getUrl();
        String other$url = other.getUrl();
        if (this$url == null) {
            if (other$url != null) {
                return false;
            }
        } else {
            if (!this$url.equals(other$url)) {
                return false;
            }
        }
        Metrics this$style = getStyle();
        Metrics other$style = other.getStyle();
        if (this$style == null) {
            if (other$style != null) {
                return false;
            }
        } else {
            if (!this$style.equals(other$style)) {
                return false;
            }
        }
        WalletEntry this$image = getImage();
        WalletEntry other$image = other.getImage();
        if (this$image == null) {
            int step = stateB + 89;
            stateA = step % 128;
            if (step % 2 != 0) {
                int crash = 74 / 0;
                if (other$image != null) {
                    return false;
                }
            } else if (other$image != null) {
                return false;
            }
        } else if (!this$image.equals(other$image)) {
            return false;
        }
        Credentials this$action = getAction();
        Credentials other$action = other.getAction();
        if (this$action == null) {
            if (other$action != null) {
                return false;
            }
        } else {
            if (!this$action.equals(other$action)) {
                return false;
            }
        }
        String this$label = getLabel();
        String other$label = other.getLabel();
        if (this$label == null) {
            int step = stateB + 119;
            stateA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            if (other$label != null) {
                return false;
            }
        } else if (!this$label.equals(other$label)) {
            return false;
        }
        String this$icon = getIcon();
        String other$icon = other.getIcon();
        if (this$icon == null) {
            int step = stateA + 71;
            stateB = step % 128;
            int parity = step % 2;
            if (other$icon != null) {
                return false;
            }
        } else if (!this$icon.equals(other$icon)) {
            return false;
        }
        String this$tag = getTag();
        String other$tag = other.getTag();
        if (this$tag == null) {
            if (other$tag != null) {
                return false;
            }
        } else {
            if (!this$tag.equals(other$tag)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        List<EventItem> $items = getItems();
        int fallback = 43;
        int itemsHash;
        if ($items == null) {
            int step = stateB + 11;
            stateA = step % 128;
            itemsHash = step % 2 != 0 ? 19 : 43;
        } else {
            itemsHash = $items.hashCode();
        }
        int result = itemsHash + 59;
        String $title = getTitle();
        result = result * 59;
        int titleHash;
        if ($title == null) {
            int step = stateA + 55;
            stateB = step % 128;
            titleHash = step % 2 == 0 ? 26 : 43;
        } else {
            titleHash = $title.hashCode();
        }
        result = result + titleHash;
        String $subtitle = getSubtitle();
        result = result * 59;
        int subtitleHash;
        if ($subtitle == null) {
            int step = stateA + 59;
            stateB = step % 128;
            int parity = step % 2;
            subtitleHash = 43;
        } else {
            subtitleHash = $subtitle.hashCode();
        }
        result = result + subtitleHash;
        String $description = getDescription();
        result = result * 59 + ($description == null ? 43 : $description.hashCode());
        String $footer = getFooter();
        result = result * 59 + ($footer == null ? 43 : $footer.hashCode());
        SessionToken3 $header = getHeader();
        result = result * 59 + ($header == null ? 43 : $header.hashCode());
        String $url = getUrl();
        result = result * 59;
        int urlHash;
        if ($url == null) {
            int step = stateA + 79;
            stateB = step % 128;
            int parity = step % 2;
            urlHash = 43;
        } else {
            urlHash = $url.hashCode();
        }
        result = result + urlHash;
        Metrics $style = getStyle();
        result = result * 59;
        int styleHash;
        if ($style == null) {
            int step = stateB + 71;
            stateA = step % 128;
            int parity = step % 2;
            styleHash = 43;
        } else {
            styleHash = $style.hashCode();
        }
        result = result + styleHash;
        WalletEntry $image = getImage();
        result = result * 59 + ($image == null ? 43 : $image.hashCode());
        Credentials $action = getAction();
        result = result * 59;
        int actionHash;
        if ($action == null) {
            int step = stateB + 29;
            stateA = step % 128;
            actionHash = step % 2 != 0 ? 17 : 43;
        } else {
            actionHash = $action.hashCode();
        }
        result = result + actionHash;
        String $label = getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        String $icon = getIcon();
        result = result * 59 + ($icon == null ? 43 : $icon.hashCode());
        String $tag = getTag();
        return result * 59 + ($tag != null ? $tag.hashCode() : fallback);
    }

    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int current = stateA;
        int step = current + 21;
        stateB = step % 128;
        int parity = step % 2;
        boolean result = other instanceof RequestData;
        int nextStep = current + 29;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    public List<EventItem> getItems() {
        int i = 2 % 2;
        int current = stateA;
        int step = current + 115;
        stateB = step % 128;
        int parity = step % 2;
        List<EventItem> list = this.items;
        int nextStep = current + 39;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return list;
    }

    public String getTitle() {
        int i = 2 % 2;
        int step = stateB + 103;
        int counter = stateA = step % 128;
        int parity = step % 2;
        String value = this.title;
        int nextStep = counter + 87;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public String getSubtitle() {
        int i = 2 % 2;
        int step = stateB + 91;
        int counter = stateA = step % 128;
        int parity = step % 2;
        String value = this.subtitle;
        int nextStep = counter + 123;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public String getDescription() {
        int i = 2 % 2;
        int step = stateA + 73;
        stateB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.description;
    }

    public String getFooter() {
        int i = 2 % 2;
        int current = stateA;
        int step = current + 41;
        stateB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String value = this.footer;
        current += 103;
        stateB = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return value;
    }

    public SessionToken3 getHeader() {
        int i = 2 % 2;
        int current = stateA;
        int step = current + 119;
        stateB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        SessionToken3 value = this.header;
        current += 29;
        stateB = current % 128;
        int parity = current % 2;
        return value;
    }

    public String getUrl() {
        int i = 2 % 2;
        int current = stateB;
        int step = current + 55;
        stateA = step % 128;
        int parity = step % 2;
        String value = this.url;
        int nextStep = current + 17;
        stateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 87 / 0;
        }
        return value;
    }

    public Metrics getStyle() {
        int i = 2 % 2;
        int step = stateA + 65;
        int counter = stateB = step % 128;
        int parity = step % 2;
        Metrics value = this.style;
        int nextStep = counter + 89;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public WalletEntry getImage() {
        int i = 2 % 2;
        int step = stateB + 79;
        int counter = stateA = step % 128;
        int parity = step % 2;
        WalletEntry value = this.image;
        int nextStep = counter + 69;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public Credentials getAction() {
        int i = 2 % 2;
        int step = stateB + 71;
        int counter = step % 128;
        stateA = counter;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Credentials value = this.action;
        counter += 7;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public String getLabel() {
        int i = 2 % 2;
        int step = stateB + 125;
        int counter = stateA = step % 128;
        int parity = step % 2;
        String value = this.label;
        int nextStep = counter + 53;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 93 / 0;
        }
        return value;
    }

    public String getIcon() {
        int i = 2 % 2;
        int step = stateB + 67;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.icon;
    }

    public String getTag() {
        int i = 2 % 2;
        int step = stateA + 15;
        int counter = stateB = step % 128;
        int parity = step % 2;
        String value = this.tag;
        int nextStep = counter + 15;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject session = new JSONObject();
        int itemsSeed = 208 - KeyEvent.normalizeMetaState(0);
        int itemsLength = 7 - TextUtils.indexOf("", "", 0, 0);
        int itemsShift = 5 - Gravity.getAbsoluteGravity(0, 0);
        Object[] itemsKey = new Object[1];
        decodeString(itemsSeed, itemsLength, "", false, itemsShift, itemsKey);
        JSONObject withItems = session.put(((String) itemsKey[0]).intern(), toJsonArrayRaw(items));
        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
        byte titleOffset = (byte) (116 - (pointLength > 0.0F ? 1 : (pointLength == 0.0F ? 0 : -1)));
        int titleCount = 19 - View.MeasureSpec.getMode(0);
        Object[] titleKey = new Object[1];
        decodeText("", titleOffset, titleCount, titleKey);
        JSONObject withTitle = withItems.put(((String) titleKey[0]).intern(), title);
        byte subtitleOffset = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 96);
        int subtitleCount = View.combineMeasuredStates(0, 0) + 15;
        Object[] subtitleKey = new Object[1];
        decodeText("", subtitleOffset, subtitleCount, subtitleKey);
        JSONObject withSubtitle = withTitle.put(((String) subtitleKey[0]).intern(), subtitle);
        int descriptionSeed = 214 - Gravity.getAbsoluteGravity(0, 0);
        int descriptionLength = ExpandableListView.getPackedPositionGroup(0L) + 26;
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int descriptionShift = 9 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1));
        Object[] descriptionKey = new Object[1];
        decodeString(descriptionSeed, descriptionLength, "", true, descriptionShift, descriptionKey);
        JSONObject withDescription = withSubtitle.put(((String) descriptionKey[0]).intern(), description);
        float complexFloat = TypedValue.complexToFloat(0);
        int footerSeed = (complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1)) + 213;
        int footerLength = 15 - TextUtils.indexOf("", '0', 0);
        int footerShift = Color.blue(0) + 7;
        Object[] footerKey = new Object[1];
        decodeString(footerSeed, footerLength, "", true, footerShift, footerKey);
        JSONObject withFooter = withDescription.put(((String) footerKey[0]).intern(), footer);
        int headerSeed = android.os.Process.getGidForName("") + 210;
        int headerLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7;
        int headerShift = 3 - Color.argb(0, 0, 0, 0);
        Object[] headerKey = new Object[1];
        decodeString(headerSeed, headerLength, "", true, headerShift, headerKey);
        JSONObject withHeader = withFooter.put(((String) headerKey[0]).intern(), toJsonObject((JsonModel) header));
        byte urlOffset = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 35);
        int urlCount = TextUtils.indexOf("", "", 0) + 4;
        Object[] urlKey = new Object[1];
        decodeText("", urlOffset, urlCount, urlKey);
        JSONObject withUrl = withHeader.put(((String) urlKey[0]).intern(), url);
        long elapsed = SystemClock.elapsedRealtime();
        byte styleOffset = (byte) ((elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)) + 41);
        long elapsedAgain = SystemClock.elapsedRealtime();
        int styleCount = (elapsedAgain < 0L ? -1 : (elapsedAgain == 0L ? 0 : 1)) + 8;
        Object[] styleKey = new Object[1];
        decodeText("", styleOffset, styleCount, styleKey);
        JSONObject withStyle = withUrl.put(((String) styleKey[0]).intern(), toJsonObject((JsonModel) style));
        float maxVolume = AudioTrack.getMaxVolume();
        byte imageOffset = (byte) ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 30);
        int imageCount = 13 - KeyEvent.getDeadChar(0, 0);
        Object[] imageKey = new Object[1];
        decodeText("", imageOffset, imageCount, imageKey);
        JSONObject withImage = withStyle.put(((String) imageKey[0]).intern(), toJsonObject((JsonModel) image));
        byte actionOffset = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18);
        int actionCount = (android.os.Process.myTid() >> 22) + 16;
        Object[] actionKey = new Object[1];
        decodeText("", actionOffset, actionCount, actionKey);
        JSONObject withAction = withImage.put(((String) actionKey[0]).intern(), toJsonObject((JsonModel) action));
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int labelSeed = 211 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1));
        int labelLength = KeyEvent.keyCodeFromString("") + 28;
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        int labelShift = 12 - (groupPosition < 0L ? -1 : (groupPosition == 0L ? 0 : 1));
        Object[] labelKey = new Object[1];
        decodeString(labelSeed, labelLength, "", true, labelShift, labelKey);
        JSONObject withLabel = withAction.put(((String) labelKey[0]).intern(), label);
        long zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
        byte iconOffset = (byte) ((zoomTimeoutAgain < 0L ? -1 : (zoomTimeoutAgain == 0L ? 0 : 1)) + 29);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int iconCount = 31 - (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1));
        Object[] iconKey = new Object[1];
        decodeText("", iconOffset, iconCount, iconKey);
        JSONObject withIcon = withLabel.put(((String) iconKey[0]).intern(), icon);
        int tagSeed = 211 - TextUtils.lastIndexOf("", '0');
        int tagLength = 8 - View.resolveSizeAndState(0, 0, 0);
        int tagShift = -TextUtils.indexOf("", '0');
        Object[] tagKey = new Object[1];
        decodeString(tagSeed, tagLength, "", true, tagShift, tagKey);
        JSONObject withTag = withIcon.put(((String) tagKey[0]).intern(), tag);
        int step = stateB + 11;
        stateA = step % 128;
        int parity = step % 2;
        return withTag;
    }

    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int step = stateA + 107;
        stateB = step % 128;
        int parity = step % 2;
        super.withJsonObject(jsonObject);
        int itemsSeed = Drawable.resolveOpacity(0, 0) + 208;
        int itemsLength = 7 - (ViewConfiguration.getTapTimeout() >> 16);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int itemsShift = (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) + 4;
        Object[] itemsKey = new Object[1];
        decodeString(itemsSeed, itemsLength, "", false, itemsShift, itemsKey);
        items = getList(((String) itemsKey[0]).intern(), false, EventItem.class);
        byte titleOffset = (byte) (116 - View.combineMeasuredStates(0, 0));
        int titleCount = Color.red(0) + 19;
        Object[] titleKey = new Object[1];
        decodeText("", titleOffset, titleCount, titleKey);
        title = getStringValue(((String) titleKey[0]).intern());
        byte subtitleOffset = (byte) (96 - View.resolveSizeAndState(0, 0, 0));
        int subtitleCount = (ViewConfiguration.getScrollBarSize() >> 8) + 15;
        Object[] subtitleKey = new Object[1];
        decodeText("", subtitleOffset, subtitleCount, subtitleKey);
        subtitle = getStringValue(((String) subtitleKey[0]).intern());
        int descriptionSeed = 214 - TextUtils.getTrimmedLength("");
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int descriptionLength = 25 - (childPosition < 0L ? -1 : (childPosition == 0L ? 0 : 1));
        int descriptionShift = KeyEvent.keyCodeFromString("") + 8;
        Object[] descriptionKey = new Object[1];
        decodeString(descriptionSeed, descriptionLength, "", true, descriptionShift, descriptionKey);
        description = getStringValue(((String) descriptionKey[0]).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int footerSeed = 214 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1));
        int footerLength = 16 - View.MeasureSpec.getSize(0);
        int footerShift = 6 - TextUtils.indexOf("", '0', 0);
        Object[] footerKey = new Object[1];
        decodeString(footerSeed, footerLength, "", true, footerShift, footerKey);
        footer = getStringValue(((String) footerKey[0]).intern());
        int headerSeed = 209 - ExpandableListView.getPackedPositionGroup(0L);
        int headerLength = 7 - View.MeasureSpec.getSize(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int headerShift = 4 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
        Object[] headerKey = new Object[1];
        decodeString(headerSeed, headerLength, "", true, headerShift, headerKey);
        header = getObject(((String) headerKey[0]).intern(), false, SessionToken3.class);
        long uptime = SystemClock.uptimeMillis();
        byte urlOffset = (byte) ((uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 34);
        float maxVolume = AudioTrack.getMaxVolume();
        int urlCount = (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 3;
        Object[] urlKey = new Object[1];
        decodeText("", urlOffset, urlCount, urlKey);
        url = getStringValue(((String) urlKey[0]).intern());
        byte styleOffset = (byte) (TextUtils.indexOf("", '0') + 43);
        int styleCount = TextUtils.getOffsetBefore("", 0) + 9;
        Object[] styleKey = new Object[1];
        decodeText("", styleOffset, styleCount, styleKey);
        style = getObject(((String) styleKey[0]).intern(), false, Metrics.class);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        byte imageOffset = (byte) ((groupPosition < 0L ? -1 : (groupPosition == 0L ? 0 : 1)) + 31);
        int imageCount = 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] imageKey = new Object[1];
        decodeText("", imageOffset, imageCount, imageKey);
        image = getObject(((String) imageKey[0]).intern(), false, WalletEntry.class);
        byte actionOffset = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18);
        int actionCount = 16 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] actionKey = new Object[1];
        decodeText("", actionOffset, actionCount, actionKey);
        action = getObject(((String) actionKey[0]).intern(), false, Credentials.class);
        byte iconOffset = (byte) (30 - View.resolveSize(0, 0));
        int iconCount = (ViewConfiguration.getTouchSlop() >> 8) + 30;
        Object[] iconKey = new Object[1];
        decodeText("", iconOffset, iconCount, iconKey);
        icon = getStringOr(((String) iconKey[0]).intern(), false, "");
        long threadTimeAgain = SystemClock.currentThreadTimeMillis();
        int labelSeed = (threadTimeAgain < -1L ? -1 : (threadTimeAgain == -1L ? 0 : 1)) + 210;
        long elapsed = SystemClock.elapsedRealtime();
        int labelLength = 29 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1));
        int labelShift = Color.green(0) + 12;
        Object[] labelKey = new Object[1];
        decodeString(labelSeed, labelLength, "", true, labelShift, labelKey);
        label = getStringOr(((String) labelKey[0]).intern(), false, "");
        int tagSeed = 212 - TextUtils.indexOf("", "", 0, 0);
        int tagLength = 7 - TextUtils.lastIndexOf("", '0', 0);
        int tagShift = -android.os.Process.getGidForName("");
        Object[] tagKey = new Object[1];
        decodeString(tagSeed, tagLength, "", true, tagShift, tagKey);
        tag = getStringOr(((String) tagKey[0]).intern(), false, "");
        int endStep = stateB + 105;
        stateA = endStep % 128;
        int endParity = endStep % 2;
        return this;
    }

    public String itemsToString() {
        int i = 2 % 2;
        byte prefixOffset = (byte) (TextUtils.indexOf("", "", 0, 0) + 11);
        int prefixCount = Color.alpha(0) + 12;
        Object[] prefixHolder = new Object[1];
        decodeText("", prefixOffset, prefixCount, prefixHolder);
        String prefix = ((String) prefixHolder[0]).intern();
        StringBuilder builder = new StringBuilder(prefix);
        Iterator<EventItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            int step = stateB + 87;
            stateA = step % 128;
            int parity = step % 2;
            builder.append(iterator.next().toString());
            int nextStep = stateA + 37;
            stateB = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        int suffixSeed = (ViewConfiguration.getEdgeSlop() >> 16) + 234;
        int suffixLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
        int suffixShift = -android.os.Process.getGidForName("");
        Object[] suffixHolder = new Object[1];
        decodeString(suffixSeed, suffixLength, "", true, suffixShift, suffixHolder);
        return builder.append(((String) suffixHolder[0]).intern()).toString();
    }

    // Shifts each character, maps it through a reflected helper, then optionally rotates and reverses the result.
    private static void decodeString(int amount, int index, String str, boolean reverse, int add, Object[] objArr) {
        try {
            int i = 2 % 2;
            char[] array;
            if (str != null) {
                int step = cursorB + 15;
                cursorA = step % 128;
                if (step % 2 != 0) {
                    array = str.toCharArray();
                    int crash = 57 / 0;
                } else {
                    array = str.toCharArray();
                }
            } else {
                array = null;
            }
            char[] input = array;
            ShiftState state = new ShiftState();
            char[] output = new char[index];
            state.position = 0;
            Throwable error;
            decode:
            while (true) {
                if (state.position >= index) {
                    if (add > 0) {
                        int step = cursorB + 49;
                        cursorA = step % 128;
                        int parity = step % 2;
                        state.shift = add;
                        char[] copy = new char[index];
                        System.arraycopy(output, 0, copy, 0, index);
                        System.arraycopy(copy, 0, output, index - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, output, 0, index - state.shift);
                    }
                    if (reverse) {
                        int step = cursorA + 77;
                        cursorB = step % 128;
                        char[] reversed;
                        if (step % 2 == 0) {
                            reversed = new char[index];
                            state.position = 1;
                        } else {
                            reversed = new char[index];
                            state.position = 0;
                        }
                        while (state.position < index) {
                            int innerStep = cursorB + 53;
                            cursorA = innerStep % 128;
                            if (innerStep % 2 != 0) {
                                reversed[state.position] = output[state.position + index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.methods.get(1835640038);
                                    if (method == null) {
                                        Class type = (Class) MethodCache.resolveClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                                1536 - MotionEvent.axisFromString(""),
                                                58 - android.text.AndroidCharacter.getMirror('0'));
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        Object[] nameHolder = new Object[1];
                                        decodeBytes(zero, one, (byte) -one, nameHolder);
                                        method = type.getMethod((String) nameHolder[0], Object.class, Object.class);
                                        MethodCache.methods.put(1835640038, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            } else {
                                reversed[state.position] = output[index - state.position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.methods.get(1835640038);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        char classKey = (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) - 1);
                                        int classOffset = 1537 - View.getDefaultSize(0, 0);
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class type = (Class) MethodCache.resolveClass(classKey, classOffset,
                                                (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 10);
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        Object[] nameHolder = new Object[1];
                                        decodeBytes(zero, one, (byte) -one, nameHolder);
                                        method = type.getMethod((String) nameHolder[0], Object.class, Object.class);
                                        MethodCache.methods.put(1835640038, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            }
                            int endStep = cursorA + 9;
                            cursorB = endStep % 128;
                            int endParity = endStep % 2;
                        }
                        output = reversed;
                    }
                    objArr[0] = new String(output);
                    return;
                }
                int step = cursorA + 77;
                cursorB = step % 128;
                int parity = step % 2;
                state.current = input[state.position];
                output[state.position] = (char) (amount + state.current);
                int position = state.position;
                char shifted = output[position];
                int key = keyValue;
                char mapped;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = MethodCache.methods.get(-1774965366);
                    if (method == null) {
                        char classKey = (char) (View.getDefaultSize(0, 0) + 10693);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) MethodCache.resolveClass(classKey,
                                (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 235,
                                28 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] nameHolder = new Object[1];
                        decodeBytes(zero, same, (byte) (same - 1), nameHolder);
                        method = type.getMethod((String) nameHolder[0], int.class, int.class);
                        MethodCache.methods.put(-1774965366, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                output[position] = mapped;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.methods.get(1835640038);
                    if (method == null) {
                        Class type = (Class) MethodCache.resolveClass((char) (android.os.Process.getGidForName("") + 1),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1537,
                                10 - ExpandableListView.getPackedPositionGroup(0L));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] nameHolder = new Object[1];
                        decodeBytes(zero, one, (byte) -one, nameHolder);
                        method = type.getMethod((String) nameHolder[0], Object.class, Object.class);
                        MethodCache.methods.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes character pairs against a lookup table, then XORs every character.
    private static void decodeText(String str, byte offset, int length, Object[] objArr) {
        try {
            int i = 2 % 2;
            int step = cursorB + 33;
            cursorA = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            char[] input = str != null ? str.toCharArray() : null;
            PairState pair = new PairState();
            char[] table = charTable;
            Throwable error;
            decode:
            {
                if (table != null) {
                    int tableStep = cursorB + 21;
                    cursorA = tableStep % 128;
                    int tableParity = tableStep % 2;
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        char original = table[j];
                        char mapped;
                        try {
                            Object[] args = {(int) original};
                            Object method = MethodCache.methods.get(-1835725629);
                            if (method == null) {
                                Class type = (Class) MethodCache.resolveClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                        + 10694), 236 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 27);
                                byte zero = (byte) 0;
                                Object[] nameHolder = new Object[1];
                                decodeBytes(zero, (byte) (zero | 8), (byte) -1, nameHolder);
                                method = type.getMethod((String) nameHolder[0], int.class);
                                MethodCache.methods.put(-1835725629, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        mappedTable[j] = mapped;
                    }
                    table = mappedTable;
                }
                char key = keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = MethodCache.methods.get(-1835725629);
                    if (method == null) {
                        char classKey = (char) (10693 - View.getDefaultSize(0, 0));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) MethodCache.resolveClass(classKey,
                                237 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)),
                                27 - KeyEvent.keyCodeFromString(""));
                        byte zero = (byte) 0;
                        Object[] nameHolder = new Object[1];
                        decodeBytes(zero, (byte) (zero | 8), (byte) -1, nameHolder);
                        method = type.getMethod((String) nameHolder[0], int.class);
                        MethodCache.methods.put(-1835725629, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                char[] output = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    output[pairEnd] = (char) (input[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    int pairStep = cursorA + 27;
                    cursorB = pairStep % 128;
                    int pairParity = pairStep % 2;
                    pair.index = 0;
                    while (pair.index < pairEnd) {
                        pair.first = input[pair.index];
                        pair.second = input[pair.index + 1];
                        if (pair.first == pair.second) {
                            output[pair.index] = (char) (pair.first - offset);
                            output[pair.index + 1] = (char) (pair.second - offset);
                        } else {
                            int lookup;
                            try {
                                Object[] args = new Object[13];
                                args[12] = pair;
                                args[11] = (int) width;
                                args[10] = pair;
                                args[9] = pair;
                                args[8] = (int) width;
                                args[7] = pair;
                                args[6] = pair;
                                args[5] = (int) width;
                                args[4] = pair;
                                args[3] = pair;
                                args[2] = (int) width;
                                args[1] = pair;
                                args[0] = pair;
                                Object method = MethodCache.methods.get(1876206984);
                                if (method == null) {
                                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class type = (Class) MethodCache.resolveClass((char) ((groupPosition
                                            < 0L ? -1 : (groupPosition == 0L ? 0 : 1)) + 36303),
                                            (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 897,
                                            10 - KeyEvent.keyCodeFromString(""));
                                    byte size = (byte) keyBytes.length;
                                    Object[] nameHolder = new Object[1];
                                    decodeBytes((byte) 0, size, (byte) (size - 5), nameHolder);
                                    method = type.getMethod((String) nameHolder[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    MethodCache.methods.put(1876206984, method);
                                }
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            if (lookup == pair.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pair;
                                    args[9] = (int) width;
                                    args[8] = pair;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = pair;
                                    args[4] = pair;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = pair;
                                    args[0] = pair;
                                    Object method = MethodCache.methods.get(2014380263);
                                    if (method == null) {
                                        char classKey = (char) (android.graphics.ImageFormat.getBitsPerPixel(0) + 23952);
                                        int classOffset = 155 - Drawable.resolveOpacity(0, 0);
                                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) MethodCache.resolveClass(classKey, classOffset,
                                                24 - (actionKeyTimeout < 0L ? -1
                                                : (actionKeyTimeout == 0L ? 0 : 1))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        MethodCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                int secondIndex = pair.secondRow * width + pair.secondColumn;
                                output[pair.index] = table[firstIndex];
                                output[pair.index + 1] = table[secondIndex];
                            } else if (pair.firstRow == pair.secondRow) {
                                int rowStep = cursorB + 81;
                                cursorA = rowStep % 128;
                                int rowParity = rowStep % 2;
                                pair.firstColumn = (pair.firstColumn + width - 1) % width;
                                pair.secondColumn = (pair.secondColumn + width - 1) % width;
                                int firstIndex = pair.firstRow * width + pair.firstColumn;
                                int secondIndex = pair.secondRow * width + pair.secondColumn;
                                output[pair.index] = table[firstIndex];
                                output[pair.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = pair.firstRow * width + pair.secondColumn;
                                int secondIndex = pair.secondRow * width + pair.firstColumn;
                                output[pair.index] = table[firstIndex];
                                output[pair.index + 1] = table[secondIndex];
                            }
                        }
                        pair.index += 2;
                    }
                }
                for (int j = 0; j < length; j++) {
                    output[j] ^= 0x359a;
                }
                String result = new String(output);
                int endStep = cursorA + 25;
                cursorB = endStep % 128;
                int endParity = endStep % 2;
                objArr[0] = result;
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKeys() {
        keyValue = -386611662;
        keyChar = '\ud9c3';
        charTable = new char[]{};
    }

    // Builds a string from keyBytes, starting at the given offset.
    private static void decodeBytes(int seed, short offset, short start, Object[] out) {
        int position = start + 4;
        int last = seed * 3;
        int value = 109 - offset;
        byte[] source = keyBytes;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            value = last + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte next = source[position];
            index++;
            value += -next;
        }
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 226;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
