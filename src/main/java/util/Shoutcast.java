package util;

/**
 * One radio station of res/raw/radios.json: the name shown in the list and its stream URL.
 */
public class Shoutcast {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
