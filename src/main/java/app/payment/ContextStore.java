/*
 * Keeps string key-value context in one map per instance, with a "current" slot whose key each
 * subclass supplies through getCurrentKey. The static helpers turn JSON object text into a String
 * map and back, so a context can be saved as text and restored.
 */
package app.payment;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import json.TreeBinder;
import json.TreeNode;
import json.TreeParser;
import json.TypeHolder;

public abstract  class ContextStore {

  /**
   * Wrapped by Collections.synchronizedMap, so each single get, put, remove or clear is locked on
   * the map; the log and return in getValueFor are two separate reads.
   */
  private final  Map<String,String> store;
  private static final TreeParser reader = new TreeParser();
  private static final TreeBinder writer = new TreeBinder();

    public ContextStore(){
        store = Collections.synchronizedMap(new HashMap<>());
    }

    public static  Map<String,String> parseMap(String json){
        // Null or empty text returns a new, empty, mutable map and never reaches the parser.
        if(json==null || json.isEmpty()){
            return new HashMap<>();
        }
        TreeNode jsonElement = reader.parse(json);
        // The anonymous TypeHolder subclass keeps the generic HashMap<String,String> type, which a
        // plain class literal would lose.
        Type type = new TypeHolder<HashMap<String,String>>(){}.getType();
        Map<String,String> map = (Map<String,String>) writer.fromTree(jsonElement,type);
        return map ;
    }

    protected abstract String getCurrentKey();

    public String getCurrent(){
        return store.get(getCurrentKey());
    }

    public boolean hasKey(String key){
        if(key==null){
            return false;
        }
        return store.containsKey(key);
   }

    public String getValueFor(String key){
        LogHelper.debug("[ContextProvider] getContext : "+ key + " --- "+store.get(key));
        return store.get(key);
    }

    public void setCurrent(String current){
        store.put(getCurrentKey(),current);
    }

    public void clearAll(){
        store.clear();
    }

    public void removeKey(String key){
        store.remove(key);
    }

    public void putKey(String key,String value){
        LogHelper.debug("[ContextProvider] addContext : "+ key + " --- "+ value);
        store.put(key,value);
    }

    public static String toJsonString(Map<String,String> map) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // A null map gives the text {}.
        if(map!=null) {
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry<String, String> mapEntries : entries) {
                jsonObject.put(mapEntries.getKey(), mapEntries.getValue());
            }
        }
        return jsonObject.toString();
    }

}
