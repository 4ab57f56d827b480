/*
 * Writes one info log line after any method annotated @Log returns or throws. The line holds the
 * annotation's title and business type, the caller's username and the short method signature. On
 * failure the exception is appended to the line. The after-throwing advice does not catch it, so
 * it still propagates.
 */
package com.SolviNor.framework.aspectj;

import com.SolviNor.common.annotation.Log;
import com.SolviNor.common.utils.SecurityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 操作日志记录处理：每次 @Log 调用写一行应用日志
 */
@Aspect
@Component
public class LogAspect
{
    private static final Logger log = LoggerFactory.getLogger(LogAspect.class);

    @AfterReturning(pointcut = "@annotation(controllerLog)")
    public void doAfterReturning(JoinPoint joinPoint, Log controllerLog)
    {
        handleLog(joinPoint, controllerLog, null);
    }

    @AfterThrowing(pointcut = "@annotation(controllerLog)", throwing = "e")
    public void doAfterThrowing(JoinPoint joinPoint, Log controllerLog, Exception e)
    {
        handleLog(joinPoint, controllerLog, e);
    }

    protected void handleLog(JoinPoint joinPoint, Log controllerLog, Exception e)
    {
        // Calls SecurityUtils.getLoginUser, so an authenticated LoginUser must be present; the
        // last placeholder is empty on success.
        log.info("操作日志 title={} businessType={} user={} method={}{}", controllerLog.title(), controllerLog.businessType(),
                SecurityUtils.getLoginUser().getUsername(), joinPoint.getSignature().toShortString(),
                e == null ? "" : " error=" + e);
    }
}
