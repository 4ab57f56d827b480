/*
 * Starts the Spring Boot application and registers every interface in any package ending in mapper
 * as a MyBatis mapper.
 */
package com.SolviNor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动程序
 */
@SpringBootApplication
@MapperScan("com.SolviNor.**.mapper")
public class SolviNorApplication
{
    public static void main(String[] args)
    {
        SpringApplication.run(SolviNorApplication.class, args);
    }
}
