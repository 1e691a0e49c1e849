// Stand-in for the AWS SageMaker runtime client (com.amazonaws:aws-android-sdk-sagemaker-runtime,
// not served): the request as AutomaticFeatureDetector fills it.
package com.amazonaws.services.sagemakerruntime.model;

import java.nio.ByteBuffer;

/**
 * Only setters in this stub; the real request also has getters and chainable with-methods.
 */
public class InvokeEndpointRequest {

    private ByteBuffer body;
    private String endpointName;

    public void setBody(ByteBuffer body) {
        this.body = body;
    }

    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }
}
