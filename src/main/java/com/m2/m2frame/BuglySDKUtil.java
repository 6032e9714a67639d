/*
 * Base class whose methods do nothing. getInstance returns a BuglySDKImpl when that class loads
 * and instantiates, and a plain BuglySDKUtil otherwise, so callers can call init and the setters
 * either way.
 */
package com.m2.m2frame;

public class BuglySDKUtil {
    final static String TAG = "BuglySDKUtil";

    BuglySDKUtil() {
    }

    private static class SingletonHolder{
        /**
         * Holder idiom: the instance is built once, the first time getInstance touches this class,
         * and class initialization makes that thread-safe.
         */
        private static final BuglySDKUtil INSTANCE = getInstance();

        // Uses the Bugly implementation when it is packaged, otherwise a no-op instance
        private static BuglySDKUtil getInstance(){
            BuglySDKUtil instance = null;
            try {
                instance = (BuglySDKUtil)Class.forName("com.m2.m2frame.BuglySDKImpl").newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e ){
                e.printStackTrace();
                instance = new BuglySDKUtil();
            }
            return instance;
        }
    }
    public static BuglySDKUtil getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void init(){
    }

    public void setUserId(String userId){

    }

    public void setUserValue(String data_str){
    }
}
