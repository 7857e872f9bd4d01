// Stand-in for Amazon's in-app purchasing SDK: the answer to a user id request.
package com.amazon.inapp.purchasing;

public class GetUserIdResponse {
    public enum GetUserIdRequestStatus { SUCCESSFUL }

    private final String requestId;
    private final String userId;

    GetUserIdResponse(String requestId, String userId) {
        this.requestId = requestId;
        this.userId = userId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUserId() {
        return userId;
    }

    public GetUserIdRequestStatus getUserIdRequestStatus() {
        // Always SUCCESSFUL here, while the Amazon SDK's response can also report FAILED.
        return GetUserIdRequestStatus.SUCCESSFUL;
    }
}
