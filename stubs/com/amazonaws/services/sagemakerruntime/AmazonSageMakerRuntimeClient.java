// Stand-in for the AWS SageMaker runtime client (com.amazonaws:aws-android-sdk-sagemaker-runtime,
// not served): only the members this app calls. It cannot reach the service: invokeEndpoint always
// throws AmazonClientException (from the served aws-android-sdk-core), so the caller's own fallback
// runs.
package com.amazonaws.services.sagemakerruntime;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.sagemakerruntime.model.InvokeEndpointRequest;
import com.amazonaws.services.sagemakerruntime.model.InvokeEndpointResult;

public class AmazonSageMakerRuntimeClient {

    /**
     * The credentials are dropped in this stub, while the real client signs each request with
     * them.
     */
    public AmazonSageMakerRuntimeClient(AWSCredentialsProvider credentialsProvider) {
    }

    public InvokeEndpointResult invokeEndpoint(InvokeEndpointRequest request)
        throws AmazonClientException {
        throw new AmazonClientException(
            "SageMaker runtime not reachable: this build has a stand-in client with no service");
    }
}
