/*
 * Immutable description of one API endpoint, which JsonRequestBody turns into the URL url/apiName
 * plus the "version" header.
 */
package belmevo.app.backend.common.network.request;

/**
 * 接口描述：地址、接口名、版本
 */
public class RequestDescriptor {
    /**
     * Must not end in a slash, because JsonRequestBody inserts one before apiName.
     */
    private final String url;
    private final String apiName;
    private final String version;

    public RequestDescriptor(String url, String apiName, String version) {
        this.url = url;
        this.apiName = apiName;
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public String getApiName() {
        return apiName;
    }

    public String getVersion() {
        return version;
    }
}
