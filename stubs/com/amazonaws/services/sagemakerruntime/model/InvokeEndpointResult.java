// Stand-in for the AWS SageMaker runtime client (com.amazonaws:aws-android-sdk-sagemaker-runtime,
// not served): the result type. The stand-in client never returns one.
package com.amazonaws.services.sagemakerruntime.model;

import java.nio.ByteBuffer;

public class InvokeEndpointResult {

    private ByteBuffer body;

    /**
     * Always null in this stub, since nothing sets the body, unlike the real result.
     */
    public ByteBuffer getBody() {
        return body;
    }
}
