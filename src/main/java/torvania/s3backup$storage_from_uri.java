package torvania;

import clojure.lang.*;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import java.net.URI;

/**
 * (storage-from-uri uri sse?): the S3 storage an s3://bucket/base URI names, with a client from the SDK's default
 * chains. When the system property torvania.s3.endpoint is set (a server on this machine, e.g.
 * http://localhost:4568) the client talks to it with path-style access, plain (not aws-chunked) uploads and that
 * server's fixed credentials.
 */
public final class s3backup$storage_from_uri extends AFunction {
    static final Var VALIDATE = RT.var("torvania.s3backup", "validate-s3-uri"), S3_STORAGE = RT.var("torvania.s3backup", "s3-storage");
    static final String ENDPOINT = "torvania.s3.endpoint";

    static Object client() {
        String endpoint = System.getProperty(ENDPOINT);
        // Without the property, the SDK's default region and credential chains apply.
        if (endpoint == null) return AmazonS3ClientBuilder.defaultClient();
        // Path-style access puts the bucket in the URL path, not the host name. The region is
        // fixed because a custom endpoint still needs one to sign with.
        return AmazonS3ClientBuilder.standard().withEndpointConfiguration(new EndpointConfiguration(endpoint, "us-east-1"))
                .withPathStyleAccessEnabled(true).withChunkedEncodingDisabled(true)
                .withCredentials(new AWSStaticCredentialsProvider(new BasicAWSCredentials("S3RVER", "S3RVER"))).build();
    }

    public Object invoke(Object uri, Object sse) {
        // The URI is checked before any client is built.
        URI u = (URI) ((IFn) VALIDATE.getRawRoot()).invoke(uri);
        String base = u.getPath() == null ? "" : u.getPath().replaceAll("^/+|/+$", "");
        return ((IFn) S3_STORAGE.getRawRoot()).invoke(Keyword.intern("s3"), client(), Keyword.intern("bucket"), u.getAuthority(),
                Keyword.intern("base"), base, Keyword.intern("sse?"), sse);
    }
}
