/*
 * Base class for actions that rejects a null request or a blank action id before handing the
 * request to the subclass's executeActionInternal.
 */
package com.miritix.framework.core.biz.action.support;

import com.miritix.framework.core.biz.action.Action;
import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.common.util.Assert;
import com.miritix.framework.core.exception.BusinessServiceException;

public abstract class AbstractAction implements Action {

	@Override
	public ServiceResponse executeAction(ServiceRequest request) throws BusinessServiceException {
		Assert.notNull(request, "ServiceRequest must not be null");
		Assert.hasText(request.getRequestedActionID(), "Property 'REQUESTED_ACTION_ID' can not be null or empty");
		return executeActionInternal(request);
	}

	/**
	 * Called only after both checks pass, so implementations can rely on a non-null request with a
	 * non-blank action id.
	 */
	protected abstract ServiceResponse executeActionInternal(ServiceRequest request) throws BusinessServiceException;

}
